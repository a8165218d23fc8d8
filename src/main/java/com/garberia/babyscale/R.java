package com.garberia.babyscale;

/**
 * 自动生成的类，包含可编译项目中所有资源的id
 * 
 * 不应该手动修改它
 */
public final class R {
	/**
	 * 动画资源
	 */
	public static final class anim {
		public static final int budong = 0x7f040000;
		public static final int cycle_7 = 0x7f040001;
		public static final int enteralpha = 0x7f040002;
		public static final int in_bottomtotop = 0x7f040003;
		public static final int in_lefttoright = 0x7f040004;
		public static final int in_righttoleft = 0x7f040005;
		public static final int in_toptobottom = 0x7f040006;
		public static final int motherrotate = 0x7f040007;
		public static final int out_bottomtotop = 0x7f040008;
		public static final int out_budong = 0x7f040009;
		public static final int out_lefttoright = 0x7f04000a;
		public static final int out_righttoleft = 0x7f04000b;
		public static final int out_scale_right_top = 0x7f04000c;
		public static final int out_toptobottom = 0x7f04000d;
		public static final int shake = 0x7f04000e;
		public static final int zoomin = 0x7f04000f;
		public static final int zoomout = 0x7f040010;
	}
	/**
	 * 属性定义
	 */
	public static final class attr {
		public static final int behindOffset=0x7f010003;
		public static final int behindScrollScale=0x7f010005;
		public static final int behindWidth=0x7f010004;
		//渐变度
		public static final int fadeDegree=0x7f01000b;
		//控制渐变的开关。
		public static final int fadeEnabled=0x7f01000a;
		//模式
		public static final int mode=0x7f010000;
		//被选中时的资源填充
		public static final int selectorDrawable=0x7f01000d;
		//控制选中的开关。
		public static final int selectorEnabled=0x7f01000c;
		/**
		 * 阴影的资源id
		 */
		public static final int shadowDrawable=0x7f010008;
		/**
		 * 阴影资源id的宽度。
		 */
		public static final int shadowWidth=0x7f010009;
		public static final int touchModeAbove=0x7f010006;
		public static final int touchModeBehind=0x7f010007;
		/**
		 * 上层视图的布局资源
		 */
		public static final int viewAbove=0x7f010001;
		/**
		 * 下层视图的布局资源
		 */
		public static final int viewBehind=0x7f010002;
	}
	/**
	 * 颜色
	 */
	public static final class color {
		/**
		 * 界面标题颜色
		 */
		public static final int activity_first_title=0x7f08003d;
		/**
		 * 闹钟分隔线颜色
		 */
		public static final int alarm_line=	0x7f080037;
		public static final int backgray=	0x7f080035;
		/**
		 * 蓝色
		 */
		public static final int bgBlue=	0x7f08000b;
		/**
		 * 深棕色
		 */
		public static final int bgBrown=0x7f080015;
		/**
		 * 深蓝色
		 */
		public static final int bgDeepBlue=	0x7f08000f;
		/**
		 * 灰色
		 */
		public static final int bgGray=	0x7f080009;
		/**
		 * 灰色
		 */
		public static final int bgGray1=0x7f080033;
		/**
		 * 灰色
		 */
		public static final int bgGray4=0x7f08000a;
		/**
		 * 黑灰色，来自于黑色字体
		 */
		public static final int bgLightBlack=0x7f080017;
		/**
		 * 天蓝色
		 */
		public static final int bgLightBlue=0x7f080014;
		/**
		 * 浅棕色
		 */
		public static final int bgLightBrown=0x7f080016;
		/**
		 * 浅橘色
		 */
		public static final int bgLightOrange=0x7f080013;
		/**
		 * 浅粉色，几乎就是主页的背景色
		 */
		public static final int bgLightPink=0x7f080012;
		/**
		 * 浅黄色
		 */
		public static final int bgLightYellow=0x7f080011;
		/**
		 * 粉色
		 */
		public static final int bgPink=0x7f080010;
		/**
		 * 红色
		 */
		public static final int bgRed=0x7f08000c;
		/**
		 * 暗红色，用在日期选择的时候
		 */
		public static final int bgRed2=0x7f08000d;
		/**
		 * 红色
		 */
		public static final int bgRed3=0x7f08000e;
		/**
		 * 设置界面背景色
		 */
		public static final int bgTitle=0x7f080007;
		/**
		 * 白色
		 */
		public static final int bgWhite=0x7f080008;
		/**
		 * 主界面背景色
		 */
		public static final int bg_main=0x7f080031;
		/**
		 * 测量结果界面按钮的颜色
		 */
		public static final int bnresult=0x7f08003e;
		/**
		 * 以下是用来兼容分享功能的
		 */
		public static final int com_sina_weibo_sdk_blue=0x7f080000;
		public static final int com_sina_weibo_sdk_loginview_text_color=0x7f080001;
		public static final int dialog_bg=0x7f080005;
		/**
		 * 黑色
		 */
		public static final int dialog_black=0x7f08002c;
		/**
		 * 蓝色
		 */
		public static final int dialog_blue=0x7f08002e;
		/**
		 * 灰色
		 */
		public static final int dialog_gray=0x7f08002d;
		public static final int dialog_solid=0x7f080006;
		public static final int edittext_be=0x7f080019;
		public static final int gray=0x7f080032;
		public static final int line_bgGray=0x7f080034;
		public static final int line_color1=0x7f080038;
		public static final int line_color2=0x7f080039;
		public static final int line_color3=0x7f08003a;
		public static final int line_color4=0x7f08003b;
		public static final int line_color5=0x7f08003c;
		public static final int main_bg=0x7f080030;
		public static final int pbdialog_bg=0x7f080004;
		/**
		 * 忘记密码界面显示手机号码的颜色
		 */
		public static final int phone_number_color=0x7f08001a;
		public static final int reSend_code=0x7f08001c;
		public static final int record_top_tv_gray=0x7f08002f;
		/**
		 * 发送的code
		 */
		public static final int send_code_text=0x7f08001b;
		/**
		 * 滑动菜单的背景颜色
		 */
		public static final int slide_bg=0x7f08003f;
		/**
		 * 滑动菜单界面的黑色背景
		 */
		public static final int slide_bgblack1=0x7f080040;
		/**
		 * 滑动菜单界面的黑色背景
		 */
		public static final int slide_bgblack2=0x7f080041;
		/**
		 * 黑色
		 */
		public static final int textBlack=0x7f080021;
		/**
		 * 主界面列表区
		 */
		public static final int textBlack_04=0x7f08002a;
		/**
		 * 蓝色
		 */
		public static final int textBlue=0x7f080027;
		/**
		 * 灰色
		 */
		public static final int textGray=0x7f080023;
		/**
		 * 灰色
		 */
		public static final int textGray3=0x7f080025;
		public static final int textGray5F=0x7f08001e;
		/**
		 * 灰色
		 */
		public static final int textGray7A=0x7f080029;
		/**
		 * 灰色
		 */
		public static final int textGray93=0x7f080020;
		/**
		 * 灰色
		 */
		public static final int textGray999999=0x7f08002b;
		public static final int textGrayC3=0x7f08001d;
		/**
		 * 灰色
		 */
		public static final int textGrayCF=0x7f08001f;
		/**
		 * 红色
		 */
		public static final int textRed=0x7f080026;
		/**
		 * 白色
		 */
		public static final int textWhite=0x7f080022;
		public static final int textWhiteFF=0x7f080028;
		public static final int transparent=0x7f080002;
		public static final int transparentWhite=0x7f080018;
		public static final int transparent_a1=0x7f080003;
		/**
		 * 透明灰色，用在软键盘的背景设置
		 */
		public static final int transparent_mask=0x7f080036;
		/**
		 * 浅灰色，灰白色
		 */
		public static final int tv_gray_b3=0x7f080024;
		/**
		 * 友盟信息反馈界面按钮颜色－松开时的颜色
		 */
		public static final int umeng_fb_color_btn_normal=0x7f080043;
		/**
		 * 友盟信息反馈界面按钮颜色－按下时的颜色
		 */
		public static final int umeng_fb_color_btn_pressed=0x7f080042;
	}

	public static final class dimen {
		/** 
	     * Default screen margins, per the Android Design guidelines. 
	     */  
	    public static final int activity_horizontal_margin=0x7f050000;  
	    public static final int activity_vertical_margin=0x7f050001;
		public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f050008;
		public static final int com_sina_weibo_sdk_loginview_padding=0x7f050003;
		public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f050007;
		public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f050004;
		public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f050005;
		public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f050006;
		public static final int com_sina_weibo_sdk_loginview_text_size=0x7f050002;
		/**
		 * 滑动菜单自页面距离右边的菜单
		 */
		public static final int list_padding=0x7f05000a;//间距
		public static final int shadow_width=0x7f05000b;//宽度
		public static final int slidingmenu_offset=0x7f050009;//偏移
		public static final int text_bigsize=0x7f05000c;
		public static final int text_smallsize=0x7f05000d;//小字
		public static final int title_ib_width=0x7f05000e;
	}
	/**
	 * 图片资源
	 */
	public static final class drawable {
		public static final int aboutus_device=0x7f020000;
		public static final int aboutus_email=0x7f020001;
		public static final int aboutus_telephone=0x7f020002;
		public static final int adapter_bg_gray=0x7f020003;
		public static final int arrow_back_white=0x7f020004;
		public static final int arrow_enter=0x7f020005;
		public static final int arrow_enter_white=0x7f020006;
		public static final int avatar_default=0x7f020007;
		public static final int babyscale_160=0x7f020008;
		public static final int babyscale_96=0x7f020009;
		public static final int babyselect_bt_selected=0x7f02000a;
		public static final int babyselect_bt_unselected=0x7f02000b;
		public static final int bt_close=0x7f02000c;
		public static final int btn_bg_sel=0x7f02000d;
		public static final int btn_cancle_normal=0x7f02000e;
		public static final int btn_cancle_pressed=0x7f02000f;
		public static final int btn_chart_seg_list_footer_bg=0x7f020010;
		public static final int btn_chart_seg_list_header_bg=0x7f020011;
		public static final int btn_chart_seg_list_middle_bg=0x7f020012;
		/**
		 * 主界面上的矩形框，还挺大的
		 */
		public static final int btn_cl_bg=0x7f020013;
		public static final int btn_done_normal=0x7f020014;
		public static final int btn_done_pressed=0x7f020015;
		public static final int btn_info_normal=0x7f020016;
		public static final int btn_info_pressed=0x7f020017;
		public static final int btn_mask_bg=0x7f020018;
		public static final int btn_mask_normal=0x7f020019;
		public static final int btn_mask_pressed=0x7f02001a;
		/**
		 * 保存的按钮
		 */
		public static final int btn_record_save_pink=0x7f02001b;
		/**
		 * 分享的按钮
		 */
		public static final int btn_record_share_pink=0x7f02001c;
		//键盘的按钮
		public static final int btn_softkeyboard_number=0x7f02001d;
		public static final int btn_softkeyboard_number_clean=0x7f02001e;
		public static final int btn_softkeyboard_number_delete=0x7f02001f;
		public static final int btn_softkeyboard_number_point=0x7f020020;
		public static final int btn_softkeyboard_number_save=0x7f020021;
		public static final int btn_softkeyboard_number_text=0x7f020022;
		public static final int btn_title_back_normal=0x7f020023;
		public static final int btn_title_back_pressed=0x7f020024;
		public static final int btn_whole_arrow=0x7f020025;
		/**
		 * 关于我们的页面用来拨号的图标
		 */
		public static final int call_phone=0x7f020026;
		public static final int chart_seg_list_footer=0x7f020027;
		public static final int chart_seg_list_footer_selected=0x7f020028;
		public static final int chart_seg_list_header=0x7f020029;
		public static final int chart_seg_list_header_selected=0x7f02002a;
		public static final int chart_seg_list_middle=0x7f02002b;
		public static final int chart_seg_list_middles_eletced=0x7f02002c;
		public static final int com_sina_weibo_sdk_button_blue=0x7f02002d;
		public static final int com_sina_weibo_sdk_button_grey=0x7f02002e;
		public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f02002f;
		public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f020030;
		public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f020031;
		public static final int controller=0x7f020032;
		public static final int corner_bg=0x7f020033;
		public static final int dark_dot_8=0x7f020034;
		public static final int dialog_shape_dialog_white=0x7f020035;
		public static final int dialog_shape_mydialog_bg=0x7f020036;
		public static final int dialog_shape_pbdialog=0x7f020037;
		public static final int dialog_sure_btn_left=0x7f020038;
		public static final int dialog_sure_btn_left_sel=0x7f020039;
		public static final int dialog_sure_btn_left_sl=0x7f02003a;
		public static final int dialog_sure_btn_right=0x7f02003b;
		public static final int dialog_sure_btn_right_sel=0x7f02003c;
		public static final int dialog_sure_btn_right_sl=0x7f02003d;
		/**
		 * 关于我们页面用来打开拨号盘的图标
		 */
		public static final int doc_phone=0x7f02003e;
		public static final int effect_seekbar_style=0x7f02003f;
		public static final int feedback_send_sl=0x7f020040;
		/**
		 * 成员管理界面去除发送的按钮
		 */
		public static final int first_title_btn_right=0x7f020041;
		public static final int grey_dot_8=0x7f020042;
		public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f020043;
		public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f020044;
		public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f020045;
		public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f020046;
		public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f020047;
		public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f020048;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f020049;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f02004a;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f02004b;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f02004c;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f02004d;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f02004e;
		public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f02004f;
		public static final int ic_com_sina_weibo_sdk_logo=0x7f020050;
		public static final int ic_launcher=0x7f020051;
		public static final int icon_96=0x7f020052;
		public static final int icon_member=0x7f020053;
		public static final int icon_now_page=0x7f020054;
		public static final int info=0x7f020055;
		/**
		 * 主页背景
		 */
		public static final int info_cell_bg=0x7f020056;
		public static final int info_cell_bg_seletced=0x7f020057;
		public static final int item_avatar_mask=0x7f020058;
		public static final int key_to_open=0x7f020059;
		public static final int keyboard_cleanbutton_normal=0x7f02005a;
		public static final int keyboard_cleanbutton_pressed=0x7f02005b;
		public static final int keyboard_delbutton_normal=0x7f02005c;
		public static final int keyboard_delbutton_pressed=0x7f02005d;
		public static final int keyboard_dotbutton_normal=0x7f02005e;
		public static final int keyboard_dotbutton_pressed=0x7f02005f;
		public static final int keyboard_numbutton_normal=0x7f020060;
		public static final int keyboard_numbutton_pressed=0x7f020061;
		public static final int keyboard_savebutton_normal=0x7f020062;
		public static final int keyboard_savebutton_pressed=0x7f020063;
		public static final int list_bottom=0x7f020064;
		public static final int list_top=0x7f020065;
		/**
		 * 新界面使用到的图片
		 */
		public static final int login_bg=0x7f020066;
		public static final int logo=0x7f020067;
		/**
		 * 新的蓝牙显示图标，上为白，下为灰
		 */
		public static final int main_bluetooth_unuse=0x7f020068;
		public static final int main_bluetooth_using=0x7f020069;
		/**
		 * 新的添加体重按钮
		 */
		public static final int main_bt_add_weight=0x7f02006a;
		/**
		 * 用户手动添加体重按钮
		 */
		public static final int main_btn_add_weight_normal=0x7f02006b;
		public static final int main_btn_add_weight_pressed=0x7f02006c;
		/**
		 * 主键盘的添加图标
		 */
		public static final int main_btn_mask_add_weight_normal=0x7f02006d;
		public static final int main_btn_more=0x7f02006e;
		/**
		 * 滑动菜单的按钮
		 */
		public static final int main_btn_slidemenu_normal=0x7f02006f;
		public static final int main_btn_slidemenu_pressed=0x7f020070;
		public static final int main_cell_baby_48=0x7f020071;
		public static final int main_cell_babygirl_48=0x7f020072;
		public static final int main_cell_mother_48=0x7f020073;
		public static final int main_listitem_avatar_baby=0x7f020074;
		public static final int main_listitem_avatar_babygirl=0x7f020075;
		public static final int main_listitem_avatar_mother=0x7f020076;
		public static final int main_listitem_dark_dot=0x7f020077;
		public static final int main_listitem_white_dot=0x7f020078;
		public static final int main_listview_dot_bg=0x7f020079;
		public static final int main_listview_item_bg=0x7f02007a;
		/**
		 * 主键盘未出来的图标
		 */
		public static final int main_mask1=0x7f02007b;
		public static final int main_mask2=0x7f02007c;
		/**
		 * 关闭蓝牙时候的图标
		 */
		public static final int main_mask_bluetooth_unuse=0x7f02007d;
		public static final int main_popupwindow_about=0x7f02007e;
		public static final int main_popupwindow_login_out=0x7f02007f;
		public static final int main_popupwindow_suggestions=0x7f020080;
		public static final int more_btn_bg=0x7f020081;
		public static final int more_off=0x7f020082;
		public static final int more_on=0x7f020083;
		public static final int mother1=0x7f020084;
		public static final int mother2=0x7f020085;
		public static final int non_icon_now_page=0x7f020086;
		public static final int open_service_faile=0x7f020087;
		public static final int open_service_success=0x7f020088;
		public static final int result_abnormal=0x7f020089;
		public static final int result_baby_avatar=0x7f02008a;
		public static final int result_babygirl_avatar=0x7f02008b;
		public static final int result_mom_avatar=0x7f02008c;
		public static final int selector_btn_close=0x7f02008d;
		public static final int selector_btn_next=0x7f02008e;
		public static final int selector_btn_resend=0x7f02008f;
		public static final int shape=0x7f020090;
		public static final int shape_country=0x7f020091;
		public static final int shape_dialog=0x7f020092;
		public static final int shape_dialog2=0x7f020093;
		public static final int shape_rightcorner=0x7f020094;
		public static final int share2qqfriend=0x7f020095;
		public static final int share2qweibo=0x7f020096;
		public static final int share2qzone=0x7f020097;
		public static final int share2sinaweibo=0x7f020098;
		//微信
		public static final int share2wechat=0x7f020099;
		public static final int share2wechatmoment=0x7f02009a;
		public static final int shareitem_bg=0x7f02009b;
		public static final int sl_about_item=0x7f02009c;
		public static final int sl_adapter_babydata=0x7f02009d;
		public static final int sl_ib=0x7f02009e;
		public static final int sl_ib_tr_a1=0x7f02009f;
		public static final int sl_listview_item=0x7f0200a0;
		public static final int sl_listview_item_other=0x7f0200a1;
		public static final int sl_result_item=0x7f0200a2;
		/**
		 * 小图标
		 */
		public static final int slide_phone=0x7f0200a3;
		public static final int slidemenu_addnewbaby=0x7f0200a4;
		public static final int slidemenu_item_baby=0x7f0200a5;
		public static final int slidemenu_iteminfo_edit=0x7f0200a6;
		/**
		 * 滑动菜单的使用说明按钮
		 */
		public static final int slidemenu_manual=0x7f0200a7;
		/**
		 * 滑动菜单的设置按钮
		 */
		public static final int slidemenu_unitswitch=0x7f0200a8;
		public static final int start_button=0x7f0200a9;
		public static final int title_back=0x7f0200aa;
		public static final int titlebar_btn_back_sl=0x7f0200ab;
		public static final int titlebar_btn_left=0x7f0200ac;
		public static final int titlebar_btn_left_sel=0x7f0200ad;
		public static final int titlebar_btn_left_sl=0x7f0200ae;
		public static final int titlebar_btn_right_sl=0x7f0200af;
		public static final int titlebar_ib_datasheet=0x7f0200b0;//左侧数据表按钮
		public static final int tv_title_image_bg_sl=0x7f0200b1;
		public static final int tv_title_image_down=0x7f0200b2;
		public static final int tv_title_image_up=0x7f0200b3;
		public static final int umeng_common_gradient_green=0x7f0200b4;
		public static final int umeng_common_gradient_orange=0x7f0200b5;
		public static final int umeng_common_gradient_red=0x7f0200b6;
		/**
		 * 友盟反馈图标
		 */
		public static final int umeng_fb_arrow_right=0x7f0200b7;
		public static final int umeng_fb_back_normal=0x7f0200b8;
		public static final int umeng_fb_back_selected=0x7f0200b9;
		public static final int umeng_fb_back_selector=0x7f0200ba;
		public static final int umeng_fb_bar_bg=0x7f0200bb;
		public static final int umeng_fb_btn_bg_selector=0x7f0200bc;
		public static final int umeng_fb_conversation_bg=0x7f0200bd;
		public static final int umeng_fb_gradient_green=0x7f0200be;
		public static final int umeng_fb_gradient_orange=0x7f0200bf;
		public static final int umeng_fb_gray_frame=0x7f0200c0;
		public static final int umeng_fb_list_item=0x7f0200c1;
		public static final int umeng_fb_list_item_pressed=0x7f0200c2;
		public static final int umeng_fb_list_item_selector=0x7f0200c3;
		public static final int umeng_fb_logo=0x7f0200c4;
		public static final int umeng_fb_point_new=0x7f0200c5;
		public static final int umeng_fb_point_normal=0x7f0200c6;
		public static final int umeng_fb_reply_left_bg=0x7f0200c7;
		public static final int umeng_fb_reply_right_bg=0x7f0200c8;
		public static final int umeng_fb_see_list_normal=0x7f0200c9;
		public static final int umeng_fb_see_list_pressed=0x7f0200ca;
		public static final int umeng_fb_see_list_selector=0x7f0200cb;
		public static final int umeng_fb_statusbar_icon=0x7f0200cc;
		public static final int umeng_fb_submit_selector=0x7f0200cd;
		public static final int umeng_fb_tick_normal=0x7f0200ce;
		public static final int umeng_fb_tick_selected=0x7f0200cf;
		public static final int umeng_fb_tick_selector=0x7f0200d0;
		public static final int umeng_fb_top_banner=0x7f0200d1;
		public static final int umeng_fb_user_bubble=0x7f0200d2;
		public static final int umeng_fb_write_normal=0x7f0200d3;
		public static final int umeng_fb_write_pressed=0x7f0200d4;
		public static final int umeng_fb_write_selector=0x7f0200d5;
		public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200d6;
		public static final int umeng_update_btn_check_off_holo_light=0x7f0200d7;
		public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0200d8;
		public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200d9;
		public static final int umeng_update_btn_check_on_holo_light=0x7f0200da;
		public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200db;
		public static final int umeng_update_button_cancel_bg_focused=0x7f0200dc;
		public static final int umeng_update_button_cancel_bg_normal=0x7f0200dd;
		public static final int umeng_update_button_cancel_bg_selector=0x7f0200de;
		public static final int umeng_update_button_cancel_bg_tap=0x7f0200df;
		public static final int umeng_update_button_check_selector=0x7f0200e0;
		public static final int umeng_update_button_close_bg_selector=0x7f0200e1;
		public static final int umeng_update_button_ok_bg_focused=0x7f0200e2;
		public static final int umeng_update_button_ok_bg_normal=0x7f0200e3;
		public static final int umeng_update_button_ok_bg_selector=0x7f0200e4;
		public static final int umeng_update_button_ok_bg_tap=0x7f0200e5;
		public static final int umeng_update_close_bg_normal=0x7f0200e6;
		public static final int umeng_update_close_bg_tap=0x7f0200e7;
		public static final int umeng_update_dialog_bg=0x7f0200e8;
		public static final int umeng_update_title_bg=0x7f0200e9;
		public static final int umeng_update_wifi_disable=0x7f0200ea;
		public static final int user_cet_btn_cancel=0x7f0200eb;//手机验证界面，取消的按钮
		public static final int user_cet_btn_cancle_normal=0x7f0200ec;
		public static final int user_cet_btn_cancle_pressed=0x7f0200ed;
		/**
		 * 右侧手机图标
		 */
		public static final int user_find_password_phone=0x7f0200ee;
		public static final int user_login_button_bg_shape=0x7f0200ef;
		public static final int user_login_button_bg_shape_sel=0x7f0200f0;
		public static final int user_login_button_bg_shape_sel2=0x7f0200f1;
		public static final int user_login_find_pwd_tv_sl=0x7f0200f2;
		//钥匙图标
		public static final int user_login_key=0x7f0200f3;
		public static final int user_login_layout_bg_shape=0x7f0200f4;
		/**
		 * 用户注册时候，左侧的外边框
		 */
		public static final int user_regisiter_myview_sildebar_bg=0x7f0200f5;
		/**
		 * 点到地址显示界面的图标
		 */
		public static final int user_register_arrow=0x7f0200f6;
		public static final int user_register_verify_button_sl=0x7f0200f7;
		public static final int user_tv_title_right_sl=0x7f0200f8;
		public static final int user_verify_btn_bg_shape_normal=0x7f0200f9;
		public static final int user_verify_btn_bg_shape_pressed=0x7f0200fa;
		public static final int user_verify_btn_bg_shape_sl=0x7f0200fb;
		/**
		 * 分享微信中的微信朋友圈图标
		 */
		public static final int wechatmoments_icon=0x7f0200fc;
		public static final int weibologo_64x64=0x7f0200fd;
		public static final int weightmode_arrow_enable=0x7f0200fe;
		public static final int weightmode_arrow_unenable=0x7f0200ff;
		public static final int weightmode_baby_enable=0x7f020100;
		public static final int weightmode_baby_unable=0x7f020101;
		public static final int weightmode_embrace_enable=0x7f020102;
		public static final int weightmode_embrace_unable=0x7f020103;
		public static final int weightmode_equal=0x7f020104;
		public static final int weightmode_equal_unable=0x7f020105;
		public static final int weightmode_mother_enable=0x7f020106;
		public static final int weightmode_mother_unable=0x7f020107;
		public static final int weightmode_reduce=0x7f020108;
		/**
		 * 滑动菜单使用说明的图标
		 */
		public static final int whatisme=0x7f020109;
		public static final int wheel_bg=0x7f02010a;
		public static final int wheel_full=0x7f02010b;
		public static final int wheel_val=0x7f02010c;
	}
}
