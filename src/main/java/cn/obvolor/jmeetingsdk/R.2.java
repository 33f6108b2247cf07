package cn.obvolor.jmeetingsdk;

public final class R {
    
    public static final class layout {
    	public static int meeting_room_msg = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_msg;
        
        public static int emojicon_grid = cn.obvolor.jmeetingsdk1.R.layout.emojicon_grid;
    	
        public static int emojicon_item = cn.obvolor.jmeetingsdk1.R.layout.emojicon_item;
        
        public static int jmeetingsdk_mainview = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_mainview;
        
        public static int jmeetingsdk_menu_item_master_set_users = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_menu_item_master_set_users;
        
        public static int meeting_chat_receive = cn.obvolor.jmeetingsdk1.R.layout.meeting_chat_receive;
        
        public static int meeting_chat_send = cn.obvolor.jmeetingsdk1.R.layout.meeting_chat_send;
        
        public static int meeting_room_barrage_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_barrage_view;
        
        public static int meeting_room_share_screen_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_share_screen_view;
        
        public static int meeting_room_menu_choose_window_item = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_choose_window_item;
        
        public static int meeting_room_menu_give_mic_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_give_mic_view;
        
        public static int meeting_room_menu_give_mic_view_list_item = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_give_mic_view_list_item;
        
        public static int meeting_room_menu_video_off_auto_reminder = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_video_off_auto_reminder;
        
        public static int meeting_room_menu_speaker_info_reminder = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_speaker_info_reminder;
        
        public static int meeting_room_menu_share_doc_reminder = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_share_doc_reminder;
        
        public static int meeting_room_menu_participators_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_participators_view;
        
        public static int meeting_room_menu_participator_view_list_item = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_participator_view_list_item;
        
        public static int meeting_room_menu_main_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_main_view;
        
        public static int meeting_room_menu_main_button_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_main_button_view;
        
        public static int meeting_room_menu_invite_person_view_list_item = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_invite_person_view_list_item;
        
        public static int meeting_room_menu_invite_person_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_invite_person_view;
        
        public static int meeting_room_menu_episode_button_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_episode_button_view;
        
        public static int meeting_room_menu_episode_reminder = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_episode_reminder;
        
        public static int meeting_room_menu_episode_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_episode_view;
        
        public static int meeting_room_menu_ask_for_stop_speak_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_ask_for_stop_speak_view;
        
        public static int meeting_room_menu_ask_for_speak_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_ask_for_speak_view;
        
        public static int meeting_room_menu_qos_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_qos_view;
        
        public static int meeting_room_menu_qos_item_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_qos_item_view;
        
        public static int jmeetingsdk_menu_auto_suit_info_view = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_menu_auto_suit_info_view;
        
        public static int meeting_room_menu_menu_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_menu_view;
        
        public static int meeting_room_menu_exit_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_exit_view;
        
        public static int jmeetingsdk_menu_master_set_user_speak_view = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_menu_master_set_user_speak_view;
        
        public static int page_load_header = cn.obvolor.jmeetingsdk1.R.layout.page_load_header;
        
        public static int activity_test = cn.obvolor.jmeetingsdk1.R.layout.activity_test;
        
        public static int cpnt_emotionl = cn.obvolor.jmeetingsdk1.R.layout.cpnt_emotionl;
        
        public static int meeting_view_camera = cn.obvolor.jmeetingsdk1.R.layout.meeting_view_camera;
        
        public static int jmeetingsdk_invite_dialog = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_invite_dialog;
        
        public static int jmeetingsdk_custom_operate_dialog = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_custom_operate_dialog;
        
        public static int jmeetingsdk_activity_meeting_room = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_activity_meeting_room;
        
        public static int meeting_room_live_share_dialog = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_live_share_dialog;
        
        public static int meeting_room_live_dialog = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_live_dialog;
        
        public static int jmeetingsdk_loading_dialog = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_loading_dialog;
        
        public static int switch_video_mode_item = cn.obvolor.jmeetingsdk1.R.layout.switch_video_mode_item;
        
        public static int switch_video_mode = cn.obvolor.jmeetingsdk1.R.layout.switch_video_mode;
        
        public static int jmeetingsdk_toast_layout = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_toast_layout;
        
        public static int jmeetingsdk_multi_speaker_view = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_multi_speaker_view;
        
        public static int meeting_room_menu_test = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_menu_test;
        
        public static int jmeetingsdk_menu_item_auto_suit_info = cn.obvolor.jmeetingsdk1.R.layout.jmeetingsdk_menu_item_auto_suit_info;
        
        public static int meeting_room_media_view = cn.obvolor.jmeetingsdk1.R.layout.meeting_room_media_view;
        
        public static int camera_popwindow = cn.obvolor.jmeetingsdk1.R.layout.camera_popwindow;
        
        public static int popwindowmode = cn.obvolor.jmeetingsdk1.R.layout.popwindowmode;
        
    }

    public static final class id {
        
        public static int Emoji_GridView = cn.obvolor.jmeetingsdk1.R.id.Emoji_GridView;
        
        public static int exit_view_textview = cn.obvolor.jmeetingsdk1.R.id.exit_view_textview;
        
        public static int change_mic_icon = cn.obvolor.jmeetingsdk1.R.id.change_mic_icon;
        
        public static int image_change_camera = cn.obvolor.jmeetingsdk1.R.id.image_change_camera;
        
        public static int FILL = cn.obvolor.jmeetingsdk1.R.id.FILL;
        
        public static int main_view_layout = cn.obvolor.jmeetingsdk1.R.id.main_view_layout;
        
        public static int meeting_room_menu_audio_speaker_off_img = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_audio_speaker_off_img;
        
        public static int change_audio_speaker_icon = cn.obvolor.jmeetingsdk1.R.id.change_audio_speaker_icon;
        
        public static int cameraLinear = cn.obvolor.jmeetingsdk1.R.id.cameraLinear;
        
        public static int iv_eeting_room_menu_invite_person_view_sms = cn.obvolor.jmeetingsdk1.R.id.iv_eeting_room_menu_invite_person_view_sms;
        
        public static int chat_btn = cn.obvolor.jmeetingsdk1.R.id.chat_btn;
        
        public static int main_view_linear2 = cn.obvolor.jmeetingsdk1.R.id.main_view_linear2;
        
        public static int image_change_video = cn.obvolor.jmeetingsdk1.R.id.image_change_video;
        
        public static int custom_dialog_bg = cn.obvolor.jmeetingsdk1.R.id.custom_dialog_bg;
        
        public static int ll = cn.obvolor.jmeetingsdk1.R.id.ll;
        
        public static int meeting_room_menu_main_view_lock_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_lock_btn;
        
        public static int change_video_resolution = cn.obvolor.jmeetingsdk1.R.id.change_video_resolution;
        
        public static int meeting_room_menu_give_mic_view_list_item_participator_account_id = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_give_mic_view_list_item_participator_account_id;
        
        public static int iv_net_status = cn.obvolor.jmeetingsdk1.R.id.iv_net_status;
        
        public static int meeting_room_menu_give_mic_view_list_item_give_mic_icon = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_give_mic_view_list_item_give_mic_icon;
        
        public static int img = cn.obvolor.jmeetingsdk1.R.id.img;
        
        public static int fl_barrage = cn.obvolor.jmeetingsdk1.R.id.fl_barrage;
        
        public static int camera_icon = cn.obvolor.jmeetingsdk1.R.id.camera_icon;
        
        public static int hide_view_btn = cn.obvolor.jmeetingsdk1.R.id.hide_view_btn;
        
        public static int meeting_room_menu_give_mic_view_listview = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_give_mic_view_listview;
        
        public static int exit_view_btn = cn.obvolor.jmeetingsdk1.R.id.exit_view_btn;
        
        public static int meeting_room_menu_invite_person_view_invite_person_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_invite_person_btn;
        
        public static int meeting_room_menu_invite_person_view_list_item_participator_img = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_list_item_participator_img;
        
        public static int fl_invite_person_list_item = cn.obvolor.jmeetingsdk1.R.id.fl_invite_person_list_item;
        
        public static int main_view_btn = cn.obvolor.jmeetingsdk1.R.id.main_view_btn;
        
        public static int circle = cn.obvolor.jmeetingsdk1.R.id.circle;
        
        public static int main_view_linear3 = cn.obvolor.jmeetingsdk1.R.id.main_view_linear3;
        
        public static int custom_dialog_h_line = cn.obvolor.jmeetingsdk1.R.id.custom_dialog_h_line;
        
        public static int STROKE = cn.obvolor.jmeetingsdk1.R.id.STROKE;
        
        public static int meeting_room_menu_give_mic_view_list_item_participator_img = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_give_mic_view_list_item_participator_img;
        
        public static int change_video_line = cn.obvolor.jmeetingsdk1.R.id.change_video_line;
        
        public static int icon_iv = cn.obvolor.jmeetingsdk1.R.id.icon_iv;
        
        public static int main_view_linear1 = cn.obvolor.jmeetingsdk1.R.id.main_view_linear1;
        
        public static int custom_dialog_v_line = cn.obvolor.jmeetingsdk1.R.id.custom_dialog_v_line;
        
        public static int account_name = cn.obvolor.jmeetingsdk1.R.id.account_name;
        
        public static int meeting_room_media_view_mic_1_name_textview = cn.obvolor.jmeetingsdk1.R.id.meeting_room_media_view_mic_1_name_textview;
        
        public static int anchored = cn.obvolor.jmeetingsdk1.R.id.anchored;
        
        public static int header_root = cn.obvolor.jmeetingsdk1.R.id.header_root;
        
        public static int meeting_room_media_view_mic_2_account_name_pre_icon = cn.obvolor.jmeetingsdk1.R.id.meeting_room_media_view_mic_2_account_name_pre_icon;
        
        public static int ll_participators_view_title_bottom = cn.obvolor.jmeetingsdk1.R.id.ll_participators_view_title_bottom;
        
        public static int barrage_control_btn = cn.obvolor.jmeetingsdk1.R.id.barrage_control_btn;
        
        public static int changemode = cn.obvolor.jmeetingsdk1.R.id.changemode;
        
        public static int itemBtn = cn.obvolor.jmeetingsdk1.R.id.itemBtn;
        
        public static int barrage_content_fl = cn.obvolor.jmeetingsdk1.R.id.barrage_content_fl;
        
        public static int ask_for_speaker_layout = cn.obvolor.jmeetingsdk1.R.id.ask_for_speaker_layout;
        
        public static int itemParent = cn.obvolor.jmeetingsdk1.R.id.itemParent;
        
        public static int dotGroup = cn.obvolor.jmeetingsdk1.R.id.dotGroup;
        
        public static int et_content = cn.obvolor.jmeetingsdk1.R.id.et_content;
        
        public static int meeting_room_menu_invite_person_view_list_item_invite_person_tip_icon = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_list_item_invite_person_tip_icon;
        
        public static int meeting_room_media_view_mic_1_name_bg = cn.obvolor.jmeetingsdk1.R.id.meeting_room_media_view_mic_1_name_bg;
        
        public static int listview = cn.obvolor.jmeetingsdk1.R.id.listview;
        
        public static int ll_dots = cn.obvolor.jmeetingsdk1.R.id.ll_dots;
        
        public static int expanded = cn.obvolor.jmeetingsdk1.R.id.expanded;
        
        public static int meeting_room_menu_invite_person_view_list_item_participator_name = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_list_item_participator_name;
        
        public static int master_view = cn.obvolor.jmeetingsdk1.R.id.master_view;
        
        public static int meeting_room_menu_ask_for_stop_speak_view_stop_speak_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_ask_for_stop_speak_view_stop_speak_btn;
        
        public static int baseline = cn.obvolor.jmeetingsdk1.R.id.baseline;
        
        public static int change_video_name = cn.obvolor.jmeetingsdk1.R.id.change_video_name;
        
        public static int meeting_room_menu_main_view_account_id = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_account_id;
        
        public static int iv_line = cn.obvolor.jmeetingsdk1.R.id.iv_line;
        
        public static int init = cn.obvolor.jmeetingsdk1.R.id.init;
        
        public static int loading_pb = cn.obvolor.jmeetingsdk1.R.id.loading_pb;
        
        public static int meeting_room_media_view_mic_1_account_name_pre_icon = cn.obvolor.jmeetingsdk1.R.id.meeting_room_media_view_mic_1_account_name_pre_icon;
        
        public static int bottom = cn.obvolor.jmeetingsdk1.R.id.bottom;
        
        public static int close_layout = cn.obvolor.jmeetingsdk1.R.id.close_layout;
        
        public static int meeting_room_media_view_bg = cn.obvolor.jmeetingsdk1.R.id.meeting_room_media_view_bg;
        
        public static int meeting_room_menu_ask_for_stop_speak_view_give_mic_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_ask_for_stop_speak_view_give_mic_btn;
        
        public static int meeting_room_menu_give_mic_view_list_item_participator_name = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_give_mic_view_list_item_participator_name;
        
        public static int iv_net_status_text = cn.obvolor.jmeetingsdk1.R.id.iv_net_status_text;
        
        public static int meeting_room_menu_main_view_master_name = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_master_name;
        
        public static int meeting_room_media_view_surface_bg = cn.obvolor.jmeetingsdk1.R.id.meeting_room_media_view_surface_bg;
        
        public static int change_mode_icon = cn.obvolor.jmeetingsdk1.R.id.change_mode_icon;
        
        public static int meeting_room_menu_main_view_key_content = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_key_content;
        
        public static int meeting_room_media_view_mic_2_name_textview = cn.obvolor.jmeetingsdk1.R.id.meeting_room_media_view_mic_2_name_textview;
        
        public static int meeting_room_media_view_mic_2_name_bg = cn.obvolor.jmeetingsdk1.R.id.meeting_room_media_view_mic_2_name_bg;
        
        public static int meeting_room_menu_main_view_key_icon = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_key_icon;
        
        public static int meeting_room_menu_main_view_participator_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_participator_btn;
        
        public static int meeting_room_menu_main_view_meeting_info_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_meeting_info_btn;
        
        public static int ll_change_camera = cn.obvolor.jmeetingsdk1.R.id.ll_change_camera;
        
        public static int meeting_room_menu_invite_person_view_sms_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_sms_btn;
        
        public static int ll_operation_camera = cn.obvolor.jmeetingsdk1.R.id.ll_operation_camera;
        
        public static int meeting_room_menu_main_view_change_camera_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_change_camera_btn;
        
        public static int change_scale_icon = cn.obvolor.jmeetingsdk1.R.id.change_scale_icon;
        
        public static int ll_participators_view_title_top = cn.obvolor.jmeetingsdk1.R.id.ll_participators_view_title_top;
        
        public static int ll_net_status = cn.obvolor.jmeetingsdk1.R.id.ll_net_status;
        
        public static int meeting_room_menu_main_view_more_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_more_btn;
        
        public static int h_line = cn.obvolor.jmeetingsdk1.R.id.h_line;
        
        public static int meeting_room_menu_main_view_more_view_bg = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_more_view_bg;
        
        public static int hidden = cn.obvolor.jmeetingsdk1.R.id.hidden;
        
        public static int dialog_view = cn.obvolor.jmeetingsdk1.R.id.dialog_view;
        
        public static int meeting_room_menu_auto_suit_info_view_list_view = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_auto_suit_info_view_list_view;
        
        public static int change_video_layout = cn.obvolor.jmeetingsdk1.R.id.change_video_layout;
        
        public static int meeting_room_menu_invite_person_view_list_item_participator_account_id = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_list_item_participator_account_id;
        
        public static int meeting_room_menu_main_view_lock_icon = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_lock_icon;
        
        public static int meeting_room_menu_main_view_meeting_id = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_meeting_id;
        
        public static int meeting_room_menu_invite_person_view_weixing_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_weixing_btn;
        
        public static int meeting_room_menu_main_view_meeting_free = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_meeting_free;
        
        public static int meeting_room_menu_main_view_set_type_icon = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_set_type_icon;
        
        public static int change_camera = cn.obvolor.jmeetingsdk1.R.id.change_camera;
        
        public static int close_camera = cn.obvolor.jmeetingsdk1.R.id.close_camera;
        
        public static int collapsed = cn.obvolor.jmeetingsdk1.R.id.collapsed;
        
        public static int episode_text = cn.obvolor.jmeetingsdk1.R.id.episode_text;
        
        public static int episode_viewpager = cn.obvolor.jmeetingsdk1.R.id.episode_viewpager;
        
        public static int iv_eeting_room_menu_invite_person_view_weixin = cn.obvolor.jmeetingsdk1.R.id.iv_eeting_room_menu_invite_person_view_weixin;
        
        public static int live_titile = cn.obvolor.jmeetingsdk1.R.id.live_titile;
        
        public static int masterListLoadingProgressBar = cn.obvolor.jmeetingsdk1.R.id.masterListLoadingProgressBar;
        
        public static int meeting_room_menu_control_layout = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_control_layout;
        
        public static int meeting_room_menu_invite_person_view_edittext = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_edittext;
        
        public static int meeting_room_menu_invite_person_view_listview = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_invite_person_view_listview;
        
        public static int meeting_room_menu_main_view_ask_for_play_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_ask_for_play_btn;
        
        public static int meeting_room_menu_main_view_ask_for_play_layout = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_ask_for_play_layout;
        
        public static int meeting_room_menu_main_view_ask_for_speak_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_ask_for_speak_btn;
        
        public static int meeting_room_menu_main_view_exit_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_exit_btn;
        
        public static int meeting_room_menu_main_view_invite_person_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_invite_person_btn;
        
    }
}
