package com.brabelor.rateus;

/**
 * Task codes handed to FeedbackMailTask.execute as decimal strings.
 */
public class Constants {
    public static final int TASK_SEND_FEEDBACK_MAIL = 1;
}
