/*
 * Holds 148 int constants whose values rise by exactly one from 2131165184 on the first entry to
 * 2131165331 on the last, with no gaps or repeats. The class is final and declares only static
 * fields, so it serves as a namespace for these numbers. Every field is a compile-time constant,
 * so the compiler copies its value into each class that reads it; after a value changes, every
 * class using it must be recompiled or it keeps the old number. The same property lets the fields
 * serve as case labels in a switch.
 */
package unnamed;

public final class ResourceIds {
    /**
     * The first run of 66 names, through wallet_buy_button_place_holder at 2131165249, is in
     * ascending name order, and the nth name in that run holds 2131165183 plus n.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * The 16 com_facebook_ names take 2131165203 to 2131165218, directly after the 19 abc_ names
     * that end at 2131165202.
     */
    public static final int com_facebook_image_download_unknown_error = 2131165203;
    public static final int com_facebook_internet_permission_error_message = 2131165204;
    public static final int com_facebook_internet_permission_error_title = 2131165205;
    public static final int com_facebook_like_button_liked = 2131165206;
    public static final int com_facebook_like_button_not_liked = 2131165207;
    public static final int com_facebook_loading = 2131165208;
    public static final int com_facebook_loginview_cancel_action = 2131165209;
    public static final int com_facebook_loginview_log_in_button = 2131165210;
    public static final int com_facebook_loginview_log_in_button_long = 2131165211;
    public static final int com_facebook_loginview_log_out_action = 2131165212;
    public static final int com_facebook_loginview_log_out_button = 2131165213;
    public static final int com_facebook_loginview_logged_in_as = 2131165214;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131165215;
    public static final int com_facebook_send_button_text = 2131165216;
    public static final int com_facebook_share_button_text = 2131165217;
    public static final int com_facebook_tooltip_default = 2131165218;
    /**
     * The 28 common_ names fill 2131165219 to 2131165246; the 22 containing google_play_services
     * sit together inside that range, from 2131165222 to 2131165243.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131165219;
    public static final int common_android_wear_update_text = 2131165220;
    public static final int common_android_wear_update_title = 2131165221;
    public static final int common_google_play_services_enable_button = 2131165222;
    public static final int common_google_play_services_enable_text = 2131165223;
    public static final int common_google_play_services_enable_title = 2131165224;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165225;
    public static final int common_google_play_services_install_button = 2131165226;
    public static final int common_google_play_services_install_text_phone = 2131165227;
    public static final int common_google_play_services_install_text_tablet = 2131165228;
    public static final int common_google_play_services_install_title = 2131165229;
    public static final int common_google_play_services_invalid_account_text = 2131165230;
    public static final int common_google_play_services_invalid_account_title = 2131165231;
    public static final int common_google_play_services_needs_enabling_title = 2131165232;
    public static final int common_google_play_services_network_error_text = 2131165233;
    public static final int common_google_play_services_network_error_title = 2131165234;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165235;
    public static final int common_google_play_services_notification_needs_update_title = 2131165236;
    public static final int common_google_play_services_notification_ticker = 2131165237;
    public static final int common_google_play_services_unknown_issue = 2131165238;
    public static final int common_google_play_services_unsupported_text = 2131165239;
    public static final int common_google_play_services_unsupported_title = 2131165240;
    public static final int common_google_play_services_update_button = 2131165241;
    public static final int common_google_play_services_update_text = 2131165242;
    public static final int common_google_play_services_update_title = 2131165243;
    public static final int common_open_on_phone = 2131165244;
    public static final int common_signin_button_text = 2131165245;
    public static final int common_signin_button_text_long = 2131165246;
    /**
     * Three single names close the first run, holding 2131165247 to 2131165249.
     */
    public static final int messenger_send_button_text = 2131165247;
    public static final int status_bar_notification_info_overflow = 2131165248;
    public static final int wallet_buy_button_place_holder = 2131165249;
    /**
     * A second run of 82 names starts here at 2131165250 and ends at 2131165331; it is not in
     * strict name order, as it opens with a capitalised name and puts about_Client ahead of an
     * about_ name that sorts before it.
     */
    public static final int Facebook_App_Id = 2131165250;
    public static final int about_Client = 2131165251;
    public static final int about_Brabelor = 2131165252;
    public static final int about_us = 2131165253;
    public static final int accept = 2131165254;
    public static final int action_settings = 2131165255;
    public static final int app_name = 2131165256;
    public static final int article_added_fav = 2131165257;
    public static final int article_fav_limit_msg = 2131165258;
    public static final int article_removed_fav = 2131165259;
    public static final int bike_india = 2131165260;
    /**
     * The ten bundle_ names are contiguous, from 2131165261 to 2131165270.
     */
    public static final int bundle_article_object = 2131165261;
    public static final int bundle_category_name = 2131165262;
    public static final int bundle_category_type = 2131165263;
    public static final int bundle_home_news_list_array = 2131165264;
    public static final int bundle_list_type = 2131165265;
    public static final int bundle_list_view_changed = 2131165266;
    public static final int bundle_news_click_index = 2131165267;
    public static final int bundle_news_detail_share_url = 2131165268;
    public static final int bundle_news_share_link = 2131165269;
    public static final int bundle_video_url = 2131165270;
    public static final int create_calendar_message = 2131165271;
    public static final int create_calendar_title = 2131165272;
    public static final int data_not_available = 2131165273;
    public static final int decline = 2131165274;
    public static final int digi_sub = 2131165275;
    public static final int digital_link = 2131165276;
    public static final int email = 2131165277;
    public static final int facebook = 2131165278;
    public static final int favourites = 2131165279;
    public static final int feed_not_found = 2131165280;
    public static final int file_not_found = 2131165281;
    public static final int fragment_news_details = 2131165282;
    public static final int ga_trackingId = 2131165283;
    /**
     * The six gcm_ names take 2131165284 to 2131165289.
     */
    public static final int gcm_deleted = 2131165284;
    public static final int gcm_error = 2131165285;
    public static final int gcm_message = 2131165286;
    public static final int gcm_recoverable_error = 2131165287;
    public static final int gcm_registered = 2131165288;
    public static final int gcm_unregistered = 2131165289;
    public static final int hello_blank_fragment = 2131165290;
    public static final int hello_world = 2131165291;
    public static final int home = 2131165292;
    public static final int info_tag = 2131165293;
    public static final int load_more_news = 2131165294;
    public static final int manage_notification = 2131165295;
    public static final int menu_search_view = 2131165296;
    public static final int more = 2131165297;
    /**
     * network_error is the 49th name of the second run, so its value is 2131165250 plus 48, that
     * is 2131165298.
     */
    public static final int network_error = 2131165298;
    public static final int no_article_fav = 2131165299;
    public static final int no_article_in_fav = 2131165300;
    public static final int notification_hub = 2131165301;
    public static final int notification_sound = 2131165302;
    public static final int print_link = 2131165303;
    public static final int print_sub = 2131165304;
    public static final int select_all = 2131165305;
    /**
     * The five server_ names are contiguous, from 2131165306 to 2131165310.
     */
    public static final int server_error = 2131165306;
    public static final int server_register_error = 2131165307;
    public static final int server_registered = 2131165308;
    public static final int server_unregister_error = 2131165309;
    public static final int server_unregistered = 2131165310;
    public static final int settings = 2131165311;
    public static final int share = 2131165312;
    public static final int store_picture_message = 2131165313;
    public static final int store_picture_title = 2131165314;
    /**
     * The nine time_ago_ names run from 2131165315 to 2131165323, with time_ago_prefix and
     * time_ago_suffix as the sixth and eighth of them.
     */
    public static final int time_ago_day = 2131165315;
    public static final int time_ago_dayyest = 2131165316;
    public static final int time_ago_hour = 2131165317;
    public static final int time_ago_minute = 2131165318;
    public static final int time_ago_month = 2131165319;
    public static final int time_ago_prefix = 2131165320;
    public static final int time_ago_seconds = 2131165321;
    public static final int time_ago_suffix = 2131165322;
    public static final int time_ago_year = 2131165323;
    public static final int title = 2131165324;
    public static final int title_activity_asplash = 2131165325;
    public static final int top_news = 2131165326;
    public static final int twitter = 2131165327;
    public static final int twitter_api_key = 2131165328;
    public static final int twitter_api_secret = 2131165329;
    public static final int userCategorySelection = 2131165330;
    /**
     * whatsapp is the last entry and holds the highest value; a new entry continuing the sequence
     * would take 2131165332.
     */
    public static final int whatsapp = 2131165331;
}
