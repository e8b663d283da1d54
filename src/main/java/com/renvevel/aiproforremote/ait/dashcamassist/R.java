package com.renvevel.aiproforremote.ait.dashcamassist;

public final class R {
  private R() {}

  public static final class anim {
    public static final int nav_enter_from_bottom_anim=0x7f010024;

    public static final int nav_enter_from_right_anim=0x7f010025;

    public static final int nav_exit_from_bottom_anim=0x7f010026;

    public static final int nav_exit_from_right_anim=0x7f010027;

    public static final int nav_pop_enter_from_bottom_anim=0x7f010028;

    public static final int nav_pop_enter_from_left_anim=0x7f010029;

    public static final int nav_pop_exit_from_bottom_anim=0x7f01002a;

    public static final int nav_pop_exit_from_left_anim=0x7f01002b;

    private anim() {}
  }

  public static final class animator {
    public static final int nav_default_enter_anim=0x7f020020;

    public static final int nav_default_exit_anim=0x7f020021;

    public static final int nav_default_pop_enter_anim=0x7f020022;

    public static final int nav_default_pop_exit_anim=0x7f020023;

    private animator() {}
  }

  public static final class attr {
    public static final int fullscreenBackgroundColor=0x7f0401df;

    public static final int fullscreenTextColor=0x7f0401e0;

    public static final int left_icon_src=0x7f04028a;

    public static final int left_icon_visibility=0x7f04028b;

    public static final int right_icon_src=0x7f040365;

    public static final int right_icon_visibility=0x7f040366;

    public static final int toolbarTitle=0x7f040464;

    private attr() {}
  }

  public static final class color {
    public static final int app_background=0x7f06001d;

    public static final int black=0x7f060022;

    public static final int color_646464=0x7f060030;

    public static final int color_eeeeee=0x7f060031;

    public static final int gray=0x7f060068;

    public static final int gray_bottom=0x7f060069;

    public static final int gray_margin=0x7f06006a;

    public static final int selector_custom_single_choice=0x7f060258;

    public static final int selector_navigation_text=0x7f060259;

    public static final int tansfer_theme_color=0x7f060260;

    public static final int theme_color=0x7f060264;

    public static final int transparent=0x7f060267;

    public static final int white=0x7f060268;

    private color() {}
  }

  public static final class dimen {
    public static final int contain_interval=0x7f07005e;

    public static final int contain_padding=0x7f07005f;

    public static final int filelist_margin_interval=0x7f0700ba;

    public static final int interval=0x7f0700c2;

    public static final int picture_btn_topbottom_interval=0x7f07025e;

    private dimen() {}
  }

  public static final class drawable {
    public static final int aipro_backgroud=0x7f080056;

    public static final int bar_down=0x7f080059;

    public static final int bar_up=0x7f08005a;

    public static final int bg_bar=0x7f08005b;

    public static final int border=0x7f08005c;

    public static final int border_bottom=0x7f08005d;

    public static final int bottomnavbar_localfile=0x7f08005e;

    public static final int bottomnavbar_localfile_sel=0x7f08005f;

    public static final int bottomnavbar_remote=0x7f080060;

    public static final int bottomnavbar_remote_sel=0x7f080061;

    public static final int btn_background=0x7f080062;

    public static final int btn_background_gray=0x7f080063;

    public static final int btn_background_sel=0x7f080064;

    public static final int corner_stroke_background=0x7f08006d;

    public static final int del=0x7f08006e;

    public static final int del_sel=0x7f08006f;

    public static final int download=0x7f080075;

    public static final int download_sel=0x7f080076;

    public static final int dvrpic2=0x7f080077;

    public static final int function_fullscreen=0x7f0800c7;

    public static final int function_fullscreen_sel=0x7f0800c8;

    public static final int function_next=0x7f0800c9;

    public static final int function_next_sel=0x7f0800ca;

    public static final int function_pause=0x7f0800cb;

    public static final int function_pause_sel=0x7f0800cc;

    public static final int function_play=0x7f0800cd;

    public static final int function_play_sel=0x7f0800ce;

    public static final int function_pre=0x7f0800cf;

    public static final int function_pre_sel=0x7f0800d0;

    public static final int gridview_select=0x7f0800d1;

    public static final int ic_back=0x7f0800d2;

    public static final int ic_capture=0x7f0800d3;

    public static final int ic_checklist=0x7f0800d4;

    public static final int ic_close=0x7f0800d6;

    public static final int ic_launcher_foreground=0x7f0800d8;

    public static final int ic_next=0x7f0800e0;

    public static final int ic_rec=0x7f0800e1;

    public static final int ic_select_all=0x7f0800e2;

    public static final int ic_setting=0x7f0800e3;

    public static final int ic_switch_camera=0x7f0800e4;

    public static final int minivideo2=0x7f0800f7;

    public static final int rec=0x7f08010f;

    public static final int selector_album=0x7f080110;

    public static final int selector_album_tab=0x7f080111;

    public static final int selector_btn=0x7f080112;

    public static final int selector_btn_background_with_border_bottom=0x7f080113;

    public static final int selector_btn_front_color_help=0x7f080114;

    public static final int selector_delete=0x7f080115;

    public static final int selector_devicefunctionbar_imagebtn_download=0x7f080116;

    public static final int selector_devicefunctionbar_imagebtn_play=0x7f080117;

    public static final int selector_devicefunctionbar_imagebtn_stop=0x7f080118;

    public static final int selector_dialog_btn=0x7f080119;

    public static final int selector_live_imagebtn_fullscreen=0x7f08011a;

    public static final int selector_preview=0x7f08011b;

    public static final int selector_share=0x7f08011c;

    public static final int selector_topfunctionbar_imagebtn_back_black=0x7f08011d;

    public static final int selector_video_next=0x7f08011e;

    public static final int selector_video_pre=0x7f08011f;

    public static final int shape_album_selected_tab_bg=0x7f080120;

    public static final int shape_album_tab_bg=0x7f080121;

    public static final int shape_custom_dialog_bg=0x7f080122;

    public static final int share=0x7f080123;

    public static final int share_sel=0x7f080124;

    public static final int thumb_loading=0x7f080127;

    public static final int topfunctionbar_back=0x7f08012a;

    public static final int topfunctionbar_back_sel=0x7f08012b;

    public static final int videoplayerbar_backgroud=0x7f08012d;

    private drawable() {}
  }

  public static final class id {
    public static final int CommonSettingFragment=0x7f0a0009;

    public static final int DVR_album=0x7f0a000a;

    public static final int DisplayPhotoFragment=0x7f0a000b;

    public static final int DisplayVideoFragment=0x7f0a000c;

    public static final int LocalFileFragment=0x7f0a000e;

    public static final int Local_album=0x7f0a000f;

    public static final int aboutFragment=0x7f0a0019;

    public static final int about_toolbar=0x7f0a001a;

    public static final int act_devicesetting_rl_devicename=0x7f0a003d;

    public static final int action_BaseSettingFragment_to_aboutFragment=0x7f0a0042;

    public static final int action_BaseSettingFragment_to_firmwareUpdateFragment=0x7f0a0043;

    public static final int action_BaseSettingFragment_to_helpFragment=0x7f0a0044;

    public static final int action_BaseSettingFragment_to_syncTimeFragment=0x7f0a0045;

    public static final int action_BaseSettingFragment_to_wifiSettingFragment=0x7f0a0046;

    public static final int action_LocalFileFragment_to_DisplayPhotoFragment=0x7f0a0047;

    public static final int action_LocalFileFragment_to_DisplayVideoFragment=0x7f0a0048;

    public static final int action_LocalFileFragment_to_vlcPlaybackFragment=0x7f0a0049;

    public static final int action_dvrPhotoFragment_to_dvrPhotoPreviewFragment=0x7f0a0054;

    public static final int action_dvrVideoFragment_to_DisplayVideoFragment=0x7f0a0055;

    public static final int action_dvrVideoFragment_to_exoPlayerFragment=0x7f0a0056;

    public static final int action_dvrVideoFragment_to_vlcPlaybackFragment=0x7f0a0057;

    public static final int action_navigation_dashboard_to_LocalFileFragment=0x7f0a005e;

    public static final int action_navigation_dashboard_to_dvrPhotoFragment=0x7f0a005f;

    public static final int action_navigation_dashboard_to_dvrVideoFragment=0x7f0a0060;

    public static final int answer10=0x7f0a006d;

    public static final int answer11=0x7f0a006e;

    public static final int answer12=0x7f0a006f;

    public static final int answer13=0x7f0a0070;

    public static final int answer7=0x7f0a0071;

    public static final int answer8=0x7f0a0072;

    public static final int answer9=0x7f0a0073;

    public static final int bt_handset=0x7f0a0088;

    public static final int btn_delete=0x7f0a0089;

    public static final int btn_download=0x7f0a008a;

    public static final int btn_get_version=0x7f0a008b;

    public static final int btn_push=0x7f0a008c;

    public static final int btn_push_done=0x7f0a008d;

    public static final int btn_restart=0x7f0a008e;

    public static final int btn_share=0x7f0a008f;

    public static final int cardView=0x7f0a0095;

    public static final int cb_select=0x7f0a0097;

    public static final int check_box=0x7f0a00a0;

    public static final int check_video=0x7f0a00a1;

    public static final int cl_about=0x7f0a00ab;

    public static final int cl_adas=0x7f0a00ac;

    public static final int cl_adjust_time=0x7f0a00ad;

    public static final int cl_factory_reset=0x7f0a00ae;

    public static final int cl_firmware_upgrade=0x7f0a00af;

    public static final int cl_format=0x7f0a00b0;

    public static final int cl_g_sensor=0x7f0a00b1;

    public static final int cl_help=0x7f0a00b2;

    public static final int cl_mic=0x7f0a00b3;

    public static final int cl_motion_detection=0x7f0a00b4;

    public static final int cl_park_monitor=0x7f0a00b5;

    public static final int cl_rec=0x7f0a00b6;

    public static final int cl_record_duration=0x7f0a00b7;

    public static final int cl_resolution=0x7f0a00b8;

    public static final int cl_time_lapse=0x7f0a00b9;

    public static final int cl_volume=0x7f0a00ba;

    public static final int cl_wifi=0x7f0a00bb;

    public static final int common_setting_fragment=0x7f0a00c2;

    public static final int container=0x7f0a00c6;

    public static final int content=0x7f0a00c7;

    public static final int datePicker1=0x7f0a00d3;

    public static final int download_tip=0x7f0a00e8;

    public static final int dvrPhotoFragment=0x7f0a00f4;

    public static final int dvrPhotoPreviewFragment=0x7f0a00f5;

    public static final int dvrVideoFragment=0x7f0a00f6;

    public static final int et_wifi_password=0x7f0a0104;

    public static final int et_wifi_ssid=0x7f0a0105;

    public static final int exoPlayerFragment=0x7f0a0107;

    public static final int file_list=0x7f0a013c;

    public static final int file_name=0x7f0a013d;

    public static final int file_thumb=0x7f0a013e;

    public static final int firmwareUpdateFragment=0x7f0a0143;

    public static final int fl_cover=0x7f0a014d;

    public static final int fl_pic=0x7f0a014e;

    public static final int fl_placeholder=0x7f0a014f;

    public static final int fl_wrapper=0x7f0a0150;

    public static final int fullscreen_btn=0x7f0a0156;

    public static final int fullscreen_content=0x7f0a0157;

    public static final int gone=0x7f0a015c;

    public static final int helpFragment=0x7f0a0164;

    public static final int help_actionbar_btn_back=0x7f0a0165;

    public static final int image=0x7f0a0170;

    public static final int imageView2=0x7f0a0171;

    public static final int invisible=0x7f0a0175;

    public static final int ivPlayPause=0x7f0a017a;

    public static final int iv_back=0x7f0a017b;

    public static final int iv_event=0x7f0a017c;

    public static final int iv_navigation=0x7f0a017d;

    public static final int iv_next=0x7f0a017e;

    public static final int iv_parking=0x7f0a017f;

    public static final int iv_photo=0x7f0a0180;

    public static final int iv_plaOrPause2=0x7f0a0181;

    public static final int iv_pre=0x7f0a0182;

    public static final int iv_recording_status=0x7f0a0183;

    public static final int iv_right=0x7f0a0184;

    public static final int iv_thumb=0x7f0a0185;

    public static final int iv_time_lpase=0x7f0a0186;

    public static final int iv_video=0x7f0a0187;

    public static final int linearLayout=0x7f0a0192;

    public static final int linearLayout2=0x7f0a0193;

    public static final int linearLayout3=0x7f0a0194;

    public static final int list=0x7f0a0195;

    public static final int live_player=0x7f0a0198;

    public static final int ll_del=0x7f0a0199;

    public static final int ll_download=0x7f0a019a;

    public static final int ll_function=0x7f0a019b;

    public static final int ll_share=0x7f0a019c;

    public static final int lvlayout_item_resourcelist_imageview=0x7f0a01a5;

    public static final int lvlayout_item_resourcelist_name=0x7f0a01a6;

    public static final int message=0x7f0a01c0;

    public static final int mobile_navigation=0x7f0a01c3;

    public static final int nav_host_fragment_activity_main=0x7f0a01e4;

    public static final int nav_view=0x7f0a01e6;

    public static final int navigation_dashboard=0x7f0a01ed;

    public static final int navigation_live=0x7f0a01ef;

    public static final int navigation_settings=0x7f0a01f0;

    public static final int negativeButton=0x7f0a01f1;

    public static final int ota_actionbar_btn_back=0x7f0a0201;

    public static final int pager=0x7f0a0206;

    public static final int pb_loading=0x7f0a020f;

    public static final int photo=0x7f0a0212;

    public static final int photo_recycler_view=0x7f0a0213;

    public static final int pictureplayerbar_back=0x7f0a0214;

    public static final int pictureplayerbar_title=0x7f0a0215;

    public static final int player=0x7f0a0217;

    public static final int player_frame=0x7f0a0218;

    public static final int positiveButton=0x7f0a021b;

    public static final int preview_del_btn=0x7f0a021d;

    public static final int preview_download_btn=0x7f0a021e;

    public static final int progressBar=0x7f0a021f;

    public static final int progressBar2=0x7f0a0220;

    public static final int question10=0x7f0a0223;

    public static final int question11=0x7f0a0224;

    public static final int question12=0x7f0a0225;

    public static final int question13=0x7f0a0226;

    public static final int question7=0x7f0a0227;

    public static final int question8=0x7f0a0228;

    public static final int question9=0x7f0a0229;

    public static final int rl_auto=0x7f0a0232;

    public static final int rl_control=0x7f0a0233;

    public static final int rl_devicepassword=0x7f0a0234;

    public static final int rl_lapse=0x7f0a0235;

    public static final int rl_parking=0x7f0a0236;

    public static final int rl_root=0x7f0a0237;

    public static final int rl_seekbar_time=0x7f0a0238;

    public static final int rl_toolbar=0x7f0a0239;

    public static final int rv_choice=0x7f0a023d;

    public static final int sb_time=0x7f0a0241;

    public static final int swipe_refresh=0x7f0a0281;

    public static final int syncTimeFragment=0x7f0a0282;

    public static final int sync_actionbar_btn_back=0x7f0a0283;

    public static final int sync_toolbar=0x7f0a0284;

    public static final int take_photo_btn=0x7f0a0293;

    public static final int take_photo_btn_fullscreen=0x7f0a0294;

    public static final int timePicker1=0x7f0a02ab;

    public static final int title=0x7f0a02ac;

    public static final int toggle_button_group=0x7f0a02b0;

    public static final int toolbar=0x7f0a02b1;

    public static final int tv_FwVer=0x7f0a02bd;

    public static final int tv_about=0x7f0a02be;

    public static final int tv_about_value=0x7f0a02bf;

    public static final int tv_adas=0x7f0a02c0;

    public static final int tv_adas_value=0x7f0a02c1;

    public static final int tv_adjust_time=0x7f0a02c2;

    public static final int tv_adjust_time_value=0x7f0a02c3;

    public static final int tv_cancel=0x7f0a02c4;

    public static final int tv_connectTip=0x7f0a02c5;

    public static final int tv_download_version=0x7f0a02c6;

    public static final int tv_error=0x7f0a02c7;

    public static final int tv_event_title=0x7f0a02c8;

    public static final int tv_factory_reset=0x7f0a02c9;

    public static final int tv_factory_reset_value=0x7f0a02ca;

    public static final int tv_firmware_upgrade=0x7f0a02cb;

    public static final int tv_firmware_upgrade_value=0x7f0a02cc;

    public static final int tv_format=0x7f0a02cd;

    public static final int tv_format_value=0x7f0a02ce;

    public static final int tv_g_sensor=0x7f0a02cf;

    public static final int tv_g_sensor_value=0x7f0a02d0;

    public static final int tv_help=0x7f0a02d1;

    public static final int tv_help_value=0x7f0a02d2;

    public static final int tv_mic=0x7f0a02d3;

    public static final int tv_mic_value=0x7f0a02d4;

    public static final int tv_motion_detection=0x7f0a02d5;

    public static final int tv_motion_detection_value=0x7f0a02d6;

    public static final int tv_name=0x7f0a02d7;

    public static final int tv_new_version=0x7f0a02d8;

    public static final int tv_park_monitor=0x7f0a02d9;

    public static final int tv_park_monitor_value=0x7f0a02da;

    public static final int tv_parking_title=0x7f0a02db;

    public static final int tv_photo_title=0x7f0a02dc;

    public static final int tv_playerVersion=0x7f0a02dd;

    public static final int tv_record_duration=0x7f0a02de;

    public static final int tv_record_duration_value=0x7f0a02df;

    public static final int tv_resolution=0x7f0a02e0;

    public static final int tv_resolution_value=0x7f0a02e1;

    public static final int tv_time_current=0x7f0a02e2;

    public static final int tv_time_lapse=0x7f0a02e3;

    public static final int tv_time_lapse_title=0x7f0a02e4;

    public static final int tv_time_lapse_value=0x7f0a02e5;

    public static final int tv_time_total=0x7f0a02e6;

    public static final int tv_title=0x7f0a02e7;

    public static final int tv_version=0x7f0a02e8;

    public static final int tv_video_title=0x7f0a02e9;

    public static final int tv_volume=0x7f0a02ea;

    public static final int tv_volume_value=0x7f0a02eb;

    public static final int tv_wifi=0x7f0a02ec;

    public static final int tv_wifi_password=0x7f0a02ed;

    public static final int tv_wifi_ssid=0x7f0a02ee;

    public static final int tv_wifi_value=0x7f0a02ef;

    public static final int video_view=0x7f0a02fb;

    public static final int viewpager=0x7f0a0302;

    public static final int visible=0x7f0a0303;

    public static final int vlcPlaybackFragment=0x7f0a0305;

    public static final int wifiSettingFragment=0x7f0a0308;

    public static final int wifi_toolbar=0x7f0a0309;

    public static final int wifisetting_btn_confirm=0x7f0a030a;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main=0x7f0d001c;

    public static final int activity_welcome=0x7f0d001d;

    public static final int app_tool_bar=0x7f0d001e;

    public static final int dialog_custom_single_choice=0x7f0d0031;

    public static final int dialog_loading=0x7f0d0032;

    public static final int dialog_normal_layout=0x7f0d0033;

    public static final int dvr_file_viewholder=0x7f0d0034;

    public static final int fragment_about=0x7f0d0040;

    public static final int fragment_base_setting=0x7f0d0041;

    public static final int fragment_dashboard=0x7f0d0042;

    public static final int fragment_display_photo=0x7f0d0043;

    public static final int fragment_display_video=0x7f0d0044;

    public static final int fragment_dvr_photo=0x7f0d0045;

    public static final int fragment_dvr_video=0x7f0d0046;

    public static final int fragment_exo_player=0x7f0d0047;

    public static final int fragment_firmware_update=0x7f0d0048;

    public static final int fragment_help=0x7f0d0049;

    public static final int fragment_live=0x7f0d004a;

    public static final int fragment_local_file=0x7f0d004b;

    public static final int fragment_photo_preview=0x7f0d004c;

    public static final int fragment_settings=0x7f0d004d;

    public static final int fragment_sync_time=0x7f0d004e;

    public static final int fragment_viewpage_photo=0x7f0d004f;

    public static final int fragment_vlc_playback=0x7f0d0050;

    public static final int fragment_vlc_player=0x7f0d0051;

    public static final int fragment_wifi_setting=0x7f0d0052;

    public static final int item_dvr_file=0x7f0d0053;

    public static final int item_file_list=0x7f0d0054;

    public static final int item_load_state_footer=0x7f0d0055;

    public static final int item_single_choice=0x7f0d0056;

    public static final int page_viewpager_display_photo=0x7f0d0096;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu=0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f0f0000;

    public static final int ic_launcher_round=0x7f0f0001;

    public static final int public_version=0x7f0f0002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mobile_navigation=0x7f100000;

    private navigation() {}
  }

  public static final class string {
    public static final int Firmware_version=0x7f120000;

    public static final int about=0x7f12001c;

    public static final int adas=0x7f12001d;

    public static final int adjust_time=0x7f12001e;

    public static final int album=0x7f12001f;

    public static final int album_photo=0x7f120020;

    public static final int alreay_new_version=0x7f120021;

    public static final int answer10=0x7f120023;

    public static final int answer11=0x7f120024;

    public static final int answer12=0x7f120025;

    public static final int answer13=0x7f120026;

    public static final int answer7=0x7f120027;

    public static final int answer8=0x7f120028;

    public static final int answer9=0x7f120029;

    public static final int app_name=0x7f12002a;

    public static final int auto_adjust=0x7f12002c;

    public static final int camera=0x7f120033;

    public static final int cancel=0x7f120034;

    public static final int check_new_version=0x7f120038;

    public static final int choose_all=0x7f12003a;

    public static final int confirm=0x7f12003c;

    public static final int confirm_ok=0x7f12003d;

    public static final int connect_dialog_message=0x7f12003e;

    public static final int connect_dialog_title=0x7f12003f;

    public static final int connect_mobile=0x7f120040;

    public static final int delete=0x7f120041;

    public static final int delete_failure=0x7f120042;

    public static final int delete_tip=0x7f120043;

    public static final int down_ask=0x7f120044;

    public static final int download=0x7f120045;

    public static final int download_tip=0x7f120046;

    public static final int downloading=0x7f120047;

    public static final int dvr=0x7f120048;

    public static final int error=0x7f120049;

    public static final int et_tip_new_password=0x7f12004b;

    public static final int et_tip_new_ssid=0x7f12004c;

    public static final int event=0x7f12004d;

    public static final int factory_failed=0x7f120086;

    public static final int factory_success=0x7f120087;

    public static final int file_num=0x7f120088;

    public static final int files_num=0x7f120089;

    public static final int filter_vcode=0x7f12008a;

    public static final int formatTF=0x7f12008b;

    public static final int format_failed=0x7f12008c;

    public static final int format_success=0x7f12008d;

    public static final int g_sensor=0x7f12008e;

    public static final int hand_set=0x7f12008f;

    public static final int help=0x7f120090;

    public static final int high=0x7f120092;

    public static final int local=0x7f120096;

    public static final int low=0x7f120097;

    public static final int message_setting_failed=0x7f1200bb;

    public static final int message_setting_succeed=0x7f1200bc;

    public static final int mid=0x7f1200bd;

    public static final int min1=0x7f1200be;

    public static final int min2=0x7f1200bf;

    public static final int min3=0x7f1200c0;

    public static final int min5=0x7f1200c1;

    public static final int motion_detection=0x7f1200c2;

    public static final int network_ssid=0x7f1200e9;

    public static final int no_rear_tip=0x7f1200ea;

    public static final int no_storage_permission=0x7f1200eb;

    public static final int now_version=0x7f1200ec;

    public static final int off=0x7f1200ed;

    public static final int on=0x7f1200ee;

    public static final int ota_update=0x7f1200ef;

    public static final int packge_downloaded=0x7f1200f0;

    public static final int packge_downloaded1=0x7f1200f1;

    public static final int parking=0x7f1200f2;

    public static final int parking_by_vibration=0x7f1200f3;

    public static final int parking_time_lapse=0x7f1200f4;

    public static final int player_version=0x7f1200fa;

    public static final int push=0x7f1200fb;

    public static final int push_ask=0x7f1200fc;

    public static final int push_done=0x7f1200fd;

    public static final int push_fail=0x7f1200fe;

    public static final int push_ota_packge=0x7f1200ff;

    public static final int question10=0x7f120100;

    public static final int question11=0x7f120101;

    public static final int question12=0x7f120102;

    public static final int question13=0x7f120103;

    public static final int question7=0x7f120104;

    public static final int question8=0x7f120105;

    public static final int question9=0x7f120106;

    public static final int record_video_length=0x7f120107;

    public static final int record_volume=0x7f120108;

    public static final int recording_resolution=0x7f120109;

    public static final int reset=0x7f12010a;

    public static final int reset_upgrade=0x7f12010b;

    public static final int resolution_restart_tip=0x7f12010c;

    public static final int restart_ask=0x7f12010d;

    public static final int restart_fail=0x7f12010e;

    public static final int restart_success=0x7f12010f;

    public static final int select_file=0x7f120111;

    public static final int set_time_failed=0x7f120112;

    public static final int set_time_success=0x7f120113;

    public static final int setting=0x7f120114;

    public static final int switch_camera=0x7f120116;

    public static final int time_lapse=0x7f120117;

    public static final int tip_camera_connect=0x7f120118;

    public static final int tip_downloaded=0x7f120119;

    public static final int tip_dvr_not_connect=0x7f12011a;

    public static final int tip_expert_wifipassword=0x7f12011b;

    public static final int tip_photo_downloaded=0x7f12011c;

    public static final int tip_photos_downloaded=0x7f12011d;

    public static final int tip_remote_photo_failure=0x7f12011e;

    public static final int tip_remote_photo_success=0x7f12011f;

    public static final int tip_sure=0x7f120120;

    public static final int tip_sure_del=0x7f120121;

    public static final int tip_video_downloaded=0x7f120122;

    public static final int tip_videos_downloaded=0x7f120123;

    public static final int tip_wifi_change_succeed=0x7f120124;

    public static final int video=0x7f120125;

    public static final int volume=0x7f120126;

    public static final int wifi_setting=0x7f120127;

    private string() {}
  }

  public static final class style {
    public static final int Dialog=0x7f130111;

    public static final int EditText=0x7f130112;

    public static final int MyTextViewStyle=0x7f130147;

    public static final int NormalBtnWhite=0x7f130148;

    public static final int NormalText=0x7f130149;

    public static final int ThemeOverlay_RenvevelDVR_FullscreenContainer=0x7f130289;

    public static final int Theme_RenvevelDVR=0x7f130223;

    private style() {}
  }

  public static final class styleable {
    public static final int AppToolBar_left_icon_src=0;

    public static final int AppToolBar_left_icon_visibility=1;

    public static final int AppToolBar_right_icon_src=2;

    public static final int AppToolBar_right_icon_visibility=3;

    public static final int AppToolBar_toolbarTitle=4;

    public static final int FullscreenAttrs_fullscreenBackgroundColor=0;

    public static final int FullscreenAttrs_fullscreenTextColor=1;

    public static final int[] AppToolBar={
      0x7f04028a, 0x7f04028b, 0x7f040365, 0x7f040366,
      0x7f040464
    };

    public static final int[] FullscreenAttrs={
      0x7f0401df, 0x7f0401e0
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f150000;

    public static final int data_extraction_rules=0x7f150001;

    public static final int network_security_config=0x7f150002;

    private xml() {}
  }
}
