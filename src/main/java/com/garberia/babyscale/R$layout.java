package com.garberia.babyscale;

/**
 * Layout ids that must equal the resource table's values. They share the upper bits 0x7F03, so
 * activate 2130903040 is entry 0 and weightvalue_record 2130903107 is entry 67. They go to
 * setContentView or inflate, never to findViewById. As compile-time constants they are copied into
 * callers, so a change needs those callers rebuilt.
 */
public final class R$layout {
	//------------------------------------------------------------------------------------------------------------------------
	public static final int activity_doc = 2130903050;
	//------------------------------------------------------------------------------------------------------------------------
	public static final int activity_family_manage = 2130903051;
	public static final int activity_device = 2130903049;
	//------------------------------------------------------------------------------------------------------------------------
	public static final int activity_babydatasheet = 2130903043;
	public static final int babydata_listview_item = 2130903072;
    public static final int datasheet_item = 2130903074;
	
	public static final int activity_babyheight = 2130903044;
	public static final int activity_about = 2130903042;
	public static final int babyselect_item = 2130903073; 
	public static final int activity_babyinfo_layout = 2130903045;
	public static final int activity_loadpage_layout = 2130903053;
	public static final int activity_selectmotherinfo_layout = 2130903065;
	public static final int activity_babyselect = 2130903046;
	public static final int activity_chart = 2130903047;
	//------------------------------------------------------------------------------------------------------------------------
	// MainActivity
	public static final int activity_main = 2130903056;
	public static final int slidemenu_listview_item = 2130903094;
	public static final int slidemenu_listview_item_other = 2130903095;
    public static final int kb_number = 2130903080;							//--->键盘布局
	
	public static final int activity_main_mask = 2130903057;
	public static final int main_listview_item = 2130903082;
	public static final int main_listview_item_headerview = 2130903083;
	//------------------------------------------------------------------------------------------------------------------------
	public static final int activity_mother_mask = 2130903059;
	public static final int activity_motherweightset = 2130903061;
	public static final int motherdata_listview_item = 2130903088;
	public static final int activity_record = 2130903062;
	public static final int activity_result = 2130903064;
	public static final int activity_start = 2130903066;
	public static final int activity_weightmode = 2130903071;
	public static final int activity_unit_switch = 2130903068;

    //--------------------------------------------------------------------------------------------------------
    public static final int activity_manual = 2130903058;
    public static final int main_listview_viewpager_item_bmi = 2130903084;
    public static final int main_listview_viewpager_item_height = 2130903085;
    public static final int main_listview_viewpager_item_weight = 2130903086;
    public static final int activity_motherdatasheet = 2130903060;
    public static final int activity_forget_password = 2130903052;

    //--------------------------------------------------------------------------------------------------------
    public static final int activity_user_verify = 2130903070;

    public static final int activity_user_region_selection = 2130903069;
    public static final int user_register_region_list_item = 2130903106;
    public static final int dialog = 2130903075;
    //--------------------------------------------------------------------------------------------------------

    public static final int activitiy_user_register_set_password = 2130903041;
	public static final int activity_comment_title_webview = 2130903048;
	public static final int activate = 2130903040;
	public static final int activity_login = 2130903054;
	public static final int activity_register = 2130903063;
	public static final int fragmentlist_slide_layout = 2130903079;
	/**
	 * menu_frame and slidingmenumain are layouts here. The ids of the same names are 2131296537
	 * and 2131296572 and cannot be swapped in.
	 */
	public static final int menu_frame = 2130903087;
	public static final int slidingmenumain = 2130903096;
	
	// Logout
	public static final int activity_logout = 2130903055;
	/**
	 * Layout titlebar 2130903097 is distinct from the view id titlebar 2131296349.
	 */
	public static final int titlebar = 2130903097;
	public static final int navbar = 2130903091;
	// share
	public static final int shareview = 2130903093;
	
	public static final int dialog_forger_password = 2130903077;

	public static final int my_dialog = 2130903089;
	public static final int mydialog = 2130903090;

	 public static final int activity_tw_register = 2130903067;
	 public static final int select_mother_item = 2130903092;
	// get email autocomplet list item
	public static final int login_use_autocompleter_email_item = 2130903081;
	public static final int dialog_activation_progressbar = 2130903076;
	public static final int dialog_more_wheel_layout4 = 2130903078;

	public static final int weightvalue_record = 2130903107;
	public static final int user_info_pic_add_style = 2130903105;

	/**
	 * The Umeng layouts form one unbroken run, 2130903098 to 2130903104.
	 */
	public static final int umeng_common_download_notification = 2130903098;
	public static final int umeng_fb_activity_contact = 2130903099;
	public static final int umeng_fb_activity_conversation = 2130903100;
	public static final int umeng_fb_list_header = 2130903101;
	public static final int umeng_fb_list_item = 2130903102;
	public static final int umeng_fb_new_reply_alert_dialog = 2130903103;
	public static final int umeng_update_dialog = 2130903104;
	
}
