package com.garberia.babyscale;

/**
 * View ids that must equal the values the compiled resource table assigns to these names, or
 * findViewById returns null or the wrong view. Every value shares the upper bits 0x7F09, so
 * 2131296256 is entry 0 and wb at 2131296318 is entry 62. Each name needs a distinct value, since
 * two names on one value could not be told apart. These are compile-time constants that javac
 * copies into each caller, so a changed value reaches a caller only when that caller is
 * recompiled.
 */
public final class R$id {
	
	/**
	 * Declaration order carries no meaning here. wb sits between activity_first_main 2131296317
	 * and device_webview 2131296319, which are declared much further down.
	 */
	public static final int wb = 2131296318;
	
	
	public static final int family_manage_listview = 2131296328;

	
	public static final int aboutus_tv_version_number = 2131296271;
	public static final int aboutus_layout_email = 2131296272;
	public static final int aboutus_layout_telephone = 2131296273;
	public static final int aboutus_layout_device = 2131296274;
	
	public static final int babydatasheet_tv_weight_unit = 2131296275;
	public static final int babydatasheet_tv_height_unit = 2131296276;
	public static final int babydatasheet_listview = 2131296277;
	public static final int layout_babyinfo = 2131296278;
	public static final int babyheight_tv_babyname = 2131296280;
	public static final int babyheight_tv_babyheightvalue = 2131296281;
	public static final int babyheight_tv_babyheightvalue_unit = 2131296282;
	public static final int babyheight_bt_babyrecordsave = 2131296283;
	/**
	 * Numbered 2131296279, directly after layout_babyinfo 2131296278, even though it is declared
	 * after 2131296280 to 2131296283. Moving the line changes no value.
	 */
	public static final int babyheight_iv_babyavatar = 2131296279;

	public static final int ll_baby_info_avatar = 2131296284;
	public static final int iv_baby_info_avatar = 2131296285;
	public static final int ll_baby_info_name = 2131296286;
	public static final int et_baby_info_name = 2131296287;
	public static final int ll_baby_gender = 2131296288;
	public static final int tv_baby_info_gender = 2131296289;
	public static final int ll_baby_height = 2131296290;
	public static final int tv_baby_info_height = 2131296291;
	public static final int tv_baby_info_height_unit = 2131296292;
	public static final int ll_baby_info_weight = 2131296293;
	public static final int tv_baby_info_weight = 2131296294;
	public static final int tv_baby_info_weight_unit = 2131296295;
	public static final int ll_baby_info_birth = 2131296296;
	public static final int tv_baby_info_birth = 2131296297;
	public static final int bt_baby_info_save = 2131296298;
	public static final int babyselect_lv_babylist = 2131296299;
	public static final int babyselect_null_tip = 2131296300;
	public static final int bt_babyselect = 2131296301;
	public static final int chart_iv_family_avatar = 2131296302;
	public static final int chart_tv_familyname = 2131296303;
	public static final int chart_tv_day = 2131296304;
	public static final int chart_radiogroup = 2131296305;
	/**
	 * rb_duration1 to rb_duration5 run unbroken from 2131296306 to 2131296310. Subtracting
	 * rb_duration1 therefore yields 0 to 4 only while that run holds.
	 */
	public static final int rb_duration1 = 2131296306;
	public static final int rb_duration2 = 2131296307;
	public static final int rb_duration3 = 2131296308;
	public static final int rb_duration4 = 2131296309;
	public static final int rb_duration5 = 2131296310;
	public static final int chart_tv_maxvalue = 2131296311;
	public static final int chart_tv_middlevalue = 2131296312;
	public static final int chart_tv_minvalue = 2131296313;
	public static final int chart_chartView = 2131296314;
	public static final int chart_tv_eariliest_day = 2131296315;
	public static final int chart_tv_lastest_day = 2131296316;
	public static final int activity_first_main = 2131296317;
	public static final int device_webview = 2131296319;
	public static final int btn_service_state_text = 2131296321;
	public static final int btn_service_detail = 2131296322;
	public static final int btn_service_bind_phone = 2131296323;
	public static final int btn_service_date = 2131296324;
	public static final int btn_service_is_expiration = 2131296325;
	public static final int btn_service_details = 2131296326;
	
	public static final int family_manage_tv1 = 2131296327;
	public static final int layout_addbaby = 2131296329;
	public static final int family_manage_tv_add_member = 2131296330;
	public static final int family_manage_tv2 = 2131296331;
	public static final int family_manage_listview_other = 2131296332;
	/**
	 * This id titlebar 2131296349 is distinct from the layout titlebar 2130903097 of the same
	 * name. The id is for findViewById, the layout for inflation, and passing one where the other
	 * belongs fails the lookup.
	 */
	public static final int titlebar = 2131296349;
	public static final int bt_login = 2131296343;
	public static final int userverify_bt_close = 2131296446;
	
	
	// login
	public static final int login_bt_close = 2131296344;
	public static final int et_user_login_username = 2131296340;
	public static final int et_user_login_password = 2131296341;
	public static final int bt_forget_password = 2131296342;
	public static final int user_login_email_tv = 2131296512;
	
	public static final int main_lv_memberdata = 2131296350;
	public static final int main_mask = 2131296352;
	public static final int btn_close = 2131296353;
	public static final int manual_webview = 2131296354;
	public static final int choose_country = 2131296333;
	public static final int area = 2131296334;
	public static final int stopcall = 2131296335;
	public static final int user_find_password_btn_verify = 2131296337;
	public static final int user_find_password_phone_et_user_phone = 2131296336;
	public static final int forgetpassword_bt_close = 2131296338;
	public static final int my_login_email = 2131296339;
	public static final int activate_view = 2131296261;
	public static final int et_activateid = 2131296263;
	public static final int bt_cancel = 2131296265;
	public static final int et_password = 2131296264;
	public static final int title_activate_view = 2131296262;
	

	public static final int bt_activate = 2131296266;
	public static final int diaglog_edt_forget_pwd = 2131296485;
	//register activitiy
	public static final int bt_user_register_numregion = 2131296373;
	public static final int et_user_regist_password = 2131296432;
	public static final int cet_user_region_phone = 2131296374;
	public static final int btn_user_register_next = 2131296375;
	public static final int register_bt_close = 2131296376;
	
	public static final int my_email = 2131296431;
	
	public static final int layout_kb_number = 2131296351;
	public static final int mother_weight_root = 2131296358;
	public static final int monther_mask = 2131296355;
	public static final int record_vf = 2131296368;
	public static final int record_include_chart = 2131296369;
	public static final int record_include_babydatasheet = 2131296370;
	public static final int record_include_motherdatasheet = 2131296371;
	public static final int tv_user_register_region = 2131296372;
	


	
	
	
	
	
	//password
	
	public static final int setPassword_bt_close = 2131296270;
	public static final int user_register_ps_cet_input_ps = 2131296267;
	public static final int user_register_ps_cet_sure_ps = 2131296268;
	public static final int user_register_ps_btn_next = 2131296269;
	//small Unit tool
	public static final int unitswitch_weightunit = 2131296434;
	public static final int unitswitch_tv_weightunit = 2131296435;
	public static final int unitswitch_heightunit = 2131296436;
	public static final int unitswitch_tv_heightunit = 2131296437;
	//region
	public static final int lv_user_region_selection = 2131296438;
	public static final int tv_user_region_selection_popwindow = 2131296439;
	public static final int sb_user_selection_slidebar = 2131296440;
	public static final int user_verify_tv_phone = 2131296442;
	public static final int user_verify_et_code = 2131296443;
	public static final int user_verify_btn_repeat = 2131296444;
	public static final int user_verify_btn_next = 2131296445;
	
	//MotherMode
	public static final int motherdatasheet_tv_weight_unit = 2131296356;
	public static final int motherdatasheet_listview = 2131296357;
	public static final int motherweight_tv_embrace_weightvalue = 2131296359;
	public static final int imageView1 = 2131296360;
	public static final int motherweight_iv_motheranime = 2131296361;
	public static final int imageView3 = 2131296363;
	public static final int layout_babyonly = 2131296364;
	public static final int motherweight_iv_baby = 2131296365;
	public static final int motherweight_tv_mother_weightvalue = 2131296362;
	public static final int motherweight_tv_baby_weightvalue = 2131296366;
	public static final int motherweight_bt_save = 2131296367;
	public static final int textview_weight = 2131296609;
	public static final int btn_title_left = 2131296554;
	public static final int tv_title = 2131296557;
	public static final int btn_title_right = 2131296555;
	

	public static final int motherinfo_bt_isgravida = 2131296415;
	public static final int motherinfo_bt_ispuerperant = 2131296416;
	public static final int layout_isgravida = 2131296417;
	public static final int ll_semo_info_last_yuejing = 2131296418;
	public static final int ll_semo_info_twins = 2131296420;
	
	public static final int ll_semo_info_avatar = 2131296402;
	public static final int iv_semo_info_avatar = 2131296403;
	public static final int ll_semo_info_name = 2131296404;
	public static final int et_semo_info_name = 2131296405;
	public static final int ll_semo_info_birth = 2131296406;
	public static final int tv_semo_info_birth = 2131296407;
	public static final int ll_semo_info_height = 2131296408;
	public static final int tv_semo_info_height = 2131296409;
	public static final int tv_semo_info_height_unit = 2131296410;
	public static final int ll_semo_info_before_preg = 2131296411;
	public static final int tv_semo_info_before_preg_weight_unit = 2131296413;
	public static final int tv_semo_info_last_yuejing = 2131296419;
	public static final int layout_ispuerperant = 2131296422;
	public static final int ll_semo_info_child_date = 2131296423;
	public static final int tv_semo_info_child_date = 2131296424;
	public static final int ll_semo_info_target_weight = 2131296425;
	public static final int tv_semo_info_target_weight = 2131296426;
	public static final int layout_choice = 2131296427;
	public static final int init_bt_login = 2131296429;
	public static final int init_bt_register = 2131296430;
	public static final int regist_tv = 2131296433;
	
	//MotherMode example
	public static final int tv_babyonly_title = 2131296447;
	public static final int iv_baby_info_title = 2131296448;
	public static final int iv_babyonly_image = 2131296449;
	public static final int tv_babyonly_weightvalue = 2131296451;
	public static final int tv_babyonly_unit = 2131296452;
	public static final int tv_babyonly = 2131296453;
	public static final int layout_motheronly = 2131296454;
	public static final int tv_motheronly_title = 2131296455;
	public static final int iv_family_mum = 2131296456;
	public static final int iv_motheronly_image = 2131296457;
	public static final int iv_mother_equal = 2131296458;
	public static final int tv_motheronly_weightvalue = 2131296459;
	public static final int tv_motheronly_unit = 2131296460;
	public static final int tv_motheronly = 2131296461;
	public static final int layout_embrace = 2131296462;
	public static final int tv_embrace_title = 2131296463;
	public static final int iv_family_mum_care = 2131296464;
	public static final int iv_embrace_image = 2131296465;
	public static final int iv_embrace_equal = 2131296466;
	public static final int tv_embrace_weightvalue = 2131296467;
	public static final int tv_embrace_unit = 2131296468;
	public static final int tv_embrace = 2131296469;
	
	//user_info_pic_add_style
	public static final int takePhoto = 2131296603;
	public static final int album = 2131296604;

	//region
	public static final int sendto = 2131296441;
	
	public static final int layout_logout = 2131296345;
	public static final int item_iv_memberavatar = 2131296513;
	public static final int item_tv_membername = 2131296514;
	public static final int item_tv_birthday = 2131296515;

	//title
	public static final int ly_titlebar = 2131296551;
	public static final int ib_title_left = 2131296552;
	public static final int ib_title_right = 2131296553;
	public static final int tv_title_relative_layout = 2131296556;
	public static final int tv_title_image = 2131296558;
	public static final int tv_title_right = 2131296560;
	
	public static final int slidemenu_item_MemberAvatar = 2131296562;
	public static final int slidemenu_item_MemberName = 2131296563;
	public static final int one_line = 2131296565;
	public static final int layout_sharetosinaweibo = 2131296566;
	public static final int layout_sharetowechatmoment = 2131296567;
	public static final int layout_sharetotweibo = 2131296568;
	public static final int layout_sharetowechatfriend = 2131296569;
	public static final int layout_sharetoqzone = 2131296570;
	public static final int layout_sharetoqfriend = 2131296571;
	
	/**
	 * The layout of the same name is 2130903096, not this id 2131296572.
	 */
	public static final int slidingmenumain = 2131296572;
    public static final int title = 2131296541;
    public static final int message = 2131296542;
    public static final int customPanel = 2131296543;
    public static final int custom_title = 2131296544;
    /**
     * topPanel 2131296346 is numbered among the logout entries 2131296345 to 2131296348, not
     * beside its dialog siblings 2131296541 to 2131296550.
     */
    public static final int topPanel = 2131296346;
    public static final int title_data = 2131296545;
    public static final int custom = 2131296546;
    public static final int showline = 2131296547;
    public static final int negativeButton = 2131296548;
    public static final int positiveButton = 2131296549;
    public static final int content = 2131296550;

	public static final int progressBar = 2131296480;
	public static final int dialog_text = 2131296481;
	public static final int dialog_v = 2131296482;
	
	public static final int dialog_texts = 2131296483;
	
	public static final int dialog_text_time = 2131296484;
	//MainActivity SlideMenu
	public static final int btn_service = 2131296320;
	public static final int tv_ac_main_unit_weight = 2131296610;
	public static final int slidemenu_listview_item_layout = 2131296561;
	public static final int main_ib_addweight = 2131296611;
	public static final int action_settings = 2131296612;
	public static final int main_listview_viewpager = 2131296516;
	public static final int layout_dot = 2131296517;
	public static final int main_listview_item_dot1 = 2131296518;
	public static final int main_listview_item_dot2 = 2131296519;
	public static final int main_listview_item_dot3 = 2131296520;
	
	public static final int vp_item_bmi_layout = 2131296521;
	public static final int ll_customer_rect_bmi = 2131296524;
	public static final int textView1 = 2131296522;
	public static final int tv_lv_main_bmi = 2131296523;
	public static final int main_listview_vp_bmi_areachartview = 2131296525;
	public static final int tv_lv_day_bmi = 2131296526;

	public static final int vp_item_height_layout = 2131296527;
	public static final int ll_customer_rect_height = 2131296529;
	public static final int tv_lv_main_height = 2131296528;
	public static final int main_listview_vp_height_areachartview = 2131296530;
	public static final int tv_lv_day_height = 2131296531;

	public static final int vp_item_weight_layout = 2131296532;
	public static final int ll_customer_rect_weight = 2131296534;
	public static final int tv_lv_main_weight = 2131296533;
	public static final int main_listview_vp_weight_areachartview = 2131296535;
	public static final int tv_lv_day_weight = 2131296536;

	//slidemenu menu_frame
	public static final int menu_frame = 2131296537;
	public static final int slidemenu_tv_date = 2131296488;
	public static final int SlideMenu_layout_manual = 2131296492;
	public static final int SlideMenu_layout_feedback = 2131296493;
	public static final int SlideMenu_layout_aboutus = 2131296494;
	public static final int SlideMenu_layout_logout = 2131296495;
	public static final int keyboard = 2131296497;
	public static final int slidemenu_imageview_useravatar = 2131296487;
	public static final int slidemenu_layout_unit = 2131296491;
	public static final int slidemenu_layout_family_manage = 2131296489;
	public static final int slidemenu_layout_service_call = 2131296490;
	//KeyBoardView
	public static final int keyboard_bg = 2131296496;
	/**
	 * Digits 1 to 9 run from 2131296498 to 2131296506, so subtracting keyboard's id 2131296497
	 * gives the digit. measure_keyboard_number_0 is 2131296509, after save and point, so the same
	 * subtraction gives 12 for it and it needs its own case.
	 */
	public static final int measure_keyboard_number_1 = 2131296498;
	public static final int measure_keyboard_number_2 = 2131296499;
	public static final int measure_keyboard_number_3 = 2131296500;
	public static final int measure_keyboard_number_4 = 2131296501;
	public static final int measure_keyboard_number_5 = 2131296502;
	public static final int measure_keyboard_number_6 = 2131296503;
	public static final int measure_keyboard_number_7 = 2131296504;
	public static final int measure_keyboard_number_8 = 2131296505;
	public static final int measure_keyboard_number_9 = 2131296506;
	public static final int measure_keyboard_number_save = 2131296507;
	public static final int measure_keyboard_number_point = 2131296508;
	public static final int measure_keyboard_number_0 = 2131296509;
	public static final int measure_keyboard_number_delete = 2131296510;
	public static final int measure_keyboard_number_c = 2131296511;

	public static final int iv_title = 2131296559;
	
	
	//wheel
	public static final int measure_wheel_food_name = 2131296486;
	// Logou
	public static final int logout_button_ok = 2131296348;
	public static final int logout_button_cancel = 2131296347;

	
	public static final int result_iv_memberavatar = 2131296377;
	public static final int result_tv_membername = 2131296378;
	public static final int result_tv_memberdays = 2131296379;
	public static final int result_layout_baby = 2131296380;
	public static final int result_tv_baby_weightvalue = 2131296381;
	public static final int result_indicator_baby_weight = 2131296382;
	public static final int result_baby_tv_weightrank = 2131296383;
	public static final int separator = 2131296384;
	public static final int tv_bmi = 2131296385;
	public static final int result_tv_baby_bmivalue = 2131296386;
	public static final int result_indicator_baby_bmi = 2131296387;
	public static final int result_baby_tv_bmirank = 2131296388;
	public static final int layout_height = 2131296389;
	public static final int result_tv_baby_heightvalue = 2131296390;
	public static final int result_indicator_baby_height = 2131296391;
	public static final int result_baby_tv_heightrank = 2131296392;
	public static final int result_layout_mother = 2131296393;
	public static final int result_tv_mother_weightvalue = 2131296394;
	public static final int result_tv_mother_weightunit = 2131296395;
	public static final int result_indicator_mother_weight = 2131296396;
	public static final int result_tv_mother_bmivalue = 2131296397;
	public static final int result_indicator_mother_bmi = 2131296398;
	public static final int result_layout_save = 2131296399;
	public static final int result_tv_save = 2131296400;
	public static final int result_layout_share = 2131296401;
	
	// mother mode
	public static final int iv_babyonly_equal = 2131296450;
	
	
	
	public static final int babydatasheet_listview_item_tv_time = 2131296470;
	public static final int babydatasheet_listview_item_tv_weight = 2131296471;
	public static final int babydatasheet_listview_item_tv_bmi = 2131296472;
	public static final int babydatasheet_listview_item_tv_height = 2131296473;
	public static final int babyselect_item_iv_babyavatar = 2131296474;
	public static final int babyselect_item_tv_babyname = 2131296475;
	public static final int babyselect_item_tv_babyselect = 2131296476;
	public static final int datasheet_tv_bmi = 2131296479;
	public static final int datasheet_tv_name = 2131296477;
	public static final int datasheet_tv_weight = 2131296478;
	public static final int motherdatasheet_tv_time = 2131296538;
	public static final int motherdatasheet_tv_weight = 2131296539;
	public static final int motherdatasheet_tv_bmi = 2131296540;
    
    
    public static final int selected_view = 2131296260;
    public static final int item_MemberInfoEdit = 2131296564;
    
    public static final int tv_semo_info_before_preg = 2131296412;

	public static final int tb_semo_info_twins = 2131296421;


    /**
     * left, right, margin and fullscreen hold entries 0 to 3, the lowest in the class. margin
     * 2131296258 comes before fullscreen 2131296259 despite the listing order.
     */
    public static final int left = 2131296256;
    public static final int right = 2131296257;

	public static final int fullscreen = 2131296259;
	public static final int margin = 2131296258;

	
	public static final int bt_semo_info_save = 2131296428;

	public static final int edittext_weight = 2131296608;
	public static final int main_bluetooth_look_open_or_colse = 2131296607;
	
	public static final int ll_semoin_button = 2131296414;
	
	
	/**
	 * The umeng_ ids fill one unbroken run from 2131296573 to 2131296602. That run covers the
	 * notification, feedback and update views, and the feedback and update entries below belong to
	 * it too.
	 */
	public static final int umeng_common_icon_view = 2131296573;
	public static final int umeng_common_notification_controller = 2131296574;
	public static final int umeng_common_rich_notification_continue = 2131296575;
	public static final int umeng_common_rich_notification_cancel = 2131296576;
	public static final int umeng_common_notification = 2131296577;
	public static final int umeng_common_title = 2131296578;
	public static final int umeng_common_progress_text = 2131296579;
	public static final int umeng_common_progress_bar = 2131296580;
	public static final int umeng_update_id_close = 2131296597;
	public static final int umeng_update_content = 2131296598;
	public static final int umeng_update_id_check = 2131296599;
	public static final int umeng_update_id_ok = 2131296600;
	public static final int umeng_update_id_cancel = 2131296601;
	public static final int umeng_update_id_ignore = 2131296602;
	
	public static final int user_register_region_selection_catalog = 2131296605;
	public static final int user_register_region_selection_title = 2131296606;





	// 友盟反馈
	public static final int umeng_fb_contact_info = 2131296584;
	public static final int umeng_fb_contact_update_at = 2131296585;
	public static final int umeng_fb_reply_content_wrapper = 2131296590;
	public static final int umeng_fb_reply_date = 2131296595;
	
	public static final int umeng_fb_save = 2131296583;
	public static final int umeng_fb_contact_header = 2131296581;
	public static final int umeng_fb_conversation_contact_entry = 2131296587;
	public static final int umeng_fb_conversation_header = 2131296586;
	public static final int umeng_fb_conversation_list_wrapper = 2131296588;
	public static final int umeng_fb_reply_list = 2131296589;
	public static final int umeng_fb_reply_content = 2131296592;
	public static final int umeng_fb_send = 2131296591;
	public static final int umeng_fb_back = 2131296582;
	public static final int umeng_fb_conversation_umeng_logo = 2131296593;
	public static final int umeng_fb_list_reply_header = 2131296594;
	public static final int umeng_update_wifi_indicator = 2131296596;
}
