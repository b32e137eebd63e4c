package com.news.bikeindia;

import com.news.bikeindia.activity.BaseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LaunchTest extends AppTestCase {
    @Test
    public void mainScreenLoadsCategoriesFromChosenDomain() {
        BaseActivity activity = startMain();
        assertEquals("news-api.example:82", activity.sourceTag);
    }
}
