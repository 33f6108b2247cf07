package cn.obvolor.jmeetingsdk;

// Resource ids forwarded from the jmeetingsdk1 resource class.
public final class R {

    public static final class dimen {
        public static int chat_input_icon_size = cn.obvolor.jmeetingsdk1.R.dimen.chat_input_icon_size;
        /**
         * 聊天
         */
        public static int chat_press_btn_height = cn.obvolor.jmeetingsdk1.R.dimen.chat_press_btn_height;
        /**
         * emoji
         */
        public static int emoji_item_size = cn.obvolor.jmeetingsdk1.R.dimen.emoji_item_size;
        public static int evaculate_dialog_default_height = cn.obvolor.jmeetingsdk1.R.dimen.evaculate_dialog_default_height;
        public static int evaculate_dialog_height = cn.obvolor.jmeetingsdk1.R.dimen.evaculate_dialog_height;
        public static int jmeetingsdk_about_app_version_txt_size = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_about_app_version_txt_size;
        public static int jmeetingsdk_activity_horizontal_margin = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_activity_horizontal_margin;
        public static int jmeetingsdk_forced_install_txt_margin = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_forced_install_txt_margin;
        public static int jmeetingsdk_forced_install_view_margin = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_forced_install_view_margin;
        /**
         * 参加会议图标大小
         */
        public static int jmeetingsdk_meetingadd_btn_size = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_meetingadd_btn_size;
        public static int jmeetingsdk_meetingadd_dialog_height = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_meetingadd_dialog_height;
        /**
         * 参加会议对话框宽度
         */
        public static int jmeetingsdk_meetingadd_dialog_width = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_meetingadd_dialog_width;
        public static int jmeetingsdk_menu_qos_view_item_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_menu_qos_view_item_margin_top;
        public static int jmeetingsdk_menu_qos_view_text_size = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_menu_qos_view_text_size;
        public static int jmeetingsdk_operate_dialog_body_parent_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_body_parent_margin_top;
        public static int jmeetingsdk_operate_dialog_content_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_content_margin_top;
        public static int jmeetingsdk_operate_dialog_nube_size = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_nube_size;
        public static int jmeetingsdk_operate_dialog_nube_size_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_nube_size_margin_top;
        public static int jmeetingsdk_operate_dialog_pic_bg_height = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_pic_bg_height;
        public static int jmeetingsdk_operate_dialog_pic_bg_width = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_pic_bg_width;
        public static int jmeetingsdk_operate_dialog_pic_size = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_pic_size;
        public static int jmeetingsdk_operate_dialog_title_size = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_title_size;
        public static int jmeetingsdk_operate_dialog_two_button_layout_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_two_button_layout_margin_top;
        public static int jmeetingsdk_operate_dialog_two_button_margin = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_operate_dialog_two_button_margin;
        public static int jmeetingsdk_register_dialog_textheight = cn.obvolor.jmeetingsdk1.R.dimen.jmeetingsdk_register_dialog_textheight;
        public static int main_count_size = cn.obvolor.jmeetingsdk1.R.dimen.main_count_size;
        public static int meeting_room_bg_tip_textview_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_bg_tip_textview_margin_top;
        public static int meeting_room_bg_tip_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_bg_tip_textview_text_size;
        public static int meeting_room_cameradialog_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_cameradialog_height;
        public static int meeting_room_cameradialog_item_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_cameradialog_item_height;
        public static int meeting_room_custom_dialog_select_btn_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_custom_dialog_select_btn_height;
        public static int meeting_room_custom_toast_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_custom_toast_text_size;
        public static int meeting_room_dialog_body_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_dialog_body_height;
        public static int meeting_room_dialog_body_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_dialog_body_text_size;
        public static int meeting_room_dialog_btn_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_dialog_btn_text_size;
    }

    public static final class drawable {
        public static int meeting_room_menu_invite_person_view_weixing_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_invite_person_view_weixing_selector;
        public static int meeting_room_menu_main_view_ask_for_speak_btn_drawable_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_ask_for_speak_btn_drawable_selector;
        public static int meeting_room_menu_main_view_ask_for_speak_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_ask_for_speak_btn_f;
        public static int meeting_room_menu_main_view_ask_for_speak_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_ask_for_speak_btn_n;
        public static int meeting_room_menu_main_view_ask_for_speak_empty_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_ask_for_speak_empty_btn_selector;
        public static int meeting_room_menu_main_view_ask_for_stop_speak_btn_drawable_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_ask_for_stop_speak_btn_drawable_selector;
        public static int meeting_room_menu_main_view_ask_for_stop_speak_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_ask_for_stop_speak_btn_f;
        public static int meeting_room_menu_main_view_ask_for_stop_speak_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_ask_for_stop_speak_btn_n;
        public static int meeting_room_menu_main_view_bottom_bg = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_bottom_bg;
        public static int meeting_room_menu_main_view_bottom_text_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_bottom_text_selector;
        public static int meeting_room_menu_main_view_exit_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_exit_btn_f;
        public static int meeting_room_menu_main_view_exit_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_exit_btn_n;
        public static int meeting_room_menu_main_view_hang_up_drawable_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_hang_up_drawable_selector;
        public static int meeting_room_menu_main_view_invite_person_btn_drawable_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_invite_person_btn_drawable_selector;
        public static int meeting_room_menu_main_view_invite_person_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_invite_person_btn_f;
        public static int meeting_room_menu_main_view_invite_person_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_invite_person_btn_n;
        public static int meeting_room_menu_main_view_live_btn_drawable_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_live_btn_drawable_selector;
        public static int meeting_room_menu_main_view_lock_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_lock_btn_f;
        public static int meeting_room_menu_main_view_lock_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_lock_btn_n;
        public static int meeting_room_menu_main_view_meeting_info_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_meeting_info_btn_f;
        public static int meeting_room_menu_main_view_meeting_info_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_meeting_info_btn_n;
        public static int meeting_room_menu_main_view_more_view_bottom_btn_bg_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_bottom_btn_bg_f;
        public static int meeting_room_menu_main_view_more_view_bottom_btn_bg_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_bottom_btn_bg_n;
        public static int meeting_room_menu_main_view_more_view_bottom_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_bottom_btn_selector;
        public static int meeting_room_menu_main_view_more_view_center_btn_bg_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_center_btn_bg_f;
        public static int meeting_room_menu_main_view_more_view_center_btn_bg_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_center_btn_bg_n;
        public static int meeting_room_menu_main_view_more_view_center_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_center_btn_selector;
        public static int meeting_room_menu_main_view_more_view_exit_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_exit_btn_selector;
        public static int meeting_room_menu_main_view_more_view_lock_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_lock_btn_selector;
        public static int meeting_room_menu_main_view_more_view_meeting_info_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_meeting_info_btn_selector;
        public static int meeting_room_menu_main_view_more_view_top_btn_bg_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_top_btn_bg_f;
        public static int meeting_room_menu_main_view_more_view_top_btn_bg_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_top_btn_bg_n;
        public static int meeting_room_menu_main_view_more_view_top_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_top_btn_selector;
        public static int meeting_room_menu_main_view_more_view_triangle_icon = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_triangle_icon;
        public static int meeting_room_menu_main_view_more_view_unlock_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_more_view_unlock_btn_selector;
        public static int meeting_room_menu_main_view_participator_btn_drawable_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_participator_btn_drawable_selector;
        public static int meeting_room_menu_main_view_participator_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_participator_btn_f;
        public static int meeting_room_menu_main_view_participator_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_participator_btn_n;
        public static int meeting_room_menu_main_view_set_speak_drawable_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_set_speak_drawable_selector;
        public static int meeting_room_menu_main_view_title_bg = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_bg;
        public static int meeting_room_menu_main_view_title_change_camera_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_change_camera_f;
        public static int meeting_room_menu_main_view_title_change_camera_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_change_camera_n;
        public static int meeting_room_menu_main_view_title_change_camera_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_change_camera_selector;
        public static int meeting_room_menu_main_view_title_lock_icon = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_lock_icon;
        public static int meeting_room_menu_main_view_title_more_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_more_btn_f;
        public static int meeting_room_menu_main_view_title_more_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_more_btn_n;
        public static int meeting_room_menu_main_view_title_more_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_more_selector;
        public static int meeting_room_menu_main_view_title_unlock_icon = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_title_unlock_icon;
        public static int meeting_room_menu_main_view_unlock_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_unlock_btn_f;
        public static int meeting_room_menu_main_view_unlock_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_main_view_unlock_btn_n;
        public static int meeting_room_menu_more_share_screen_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_more_share_screen_selector;
        /**
         * 参会者添加按钮
         */
        public static int meeting_room_menu_participator_view_add = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_participator_view_add;
        public static int meeting_room_menu_participator_view_add_d = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_participator_view_add_d;
        /**
         * 锁
         */
        public static int meeting_room_menu_participators_view_lock = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_participators_view_lock;
        /**
         * 参会者title头像
         */
        public static int meeting_room_menu_participators_view_title_icon = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_participators_view_title_icon;
        public static int meeting_room_menu_participators_view_unlock = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_participators_view_unlock;
        public static int meeting_room_menu_person_default_icon = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_person_default_icon;
        public static int meeting_room_menu_qos_dowload = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_qos_dowload;
        public static int meeting_room_menu_qos_upload = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_qos_upload;
        public static int meeting_room_menu_qos_view_title_icon = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_qos_view_title_icon;
        public static int meeting_room_menu_share_btn_normal = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_share_btn_normal;
        public static int meeting_room_menu_share_btn_press = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_share_btn_press;
        public static int meeting_room_menu_sharedoc_reminder = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_menu_sharedoc_reminder;
        public static int meeting_room_mian_button_selector = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_mian_button_selector;
        public static int meeting_room_msg_bg = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_msg_bg;
        public static int meeting_room_msg_icon = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_msg_icon;
        public static int meeting_room_share_doc_img = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_share_doc_img;
        public static int meeting_room_speaker_cam_off = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_speaker_cam_off;
        public static int meeting_room_speaker_mic_off = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_speaker_mic_off;
        public static int meeting_room_wait_for_speak_bg = cn.obvolor.jmeetingsdk1.R.drawable.meeting_room_wait_for_speak_bg;
        public static int send_hovered = cn.obvolor.jmeetingsdk1.R.drawable.send_hovered;
        public static int send_pressed = cn.obvolor.jmeetingsdk1.R.drawable.send_pressed;
        public static int send_selector = cn.obvolor.jmeetingsdk1.R.drawable.send_selector;
        public static int share_live_to_copy_n = cn.obvolor.jmeetingsdk1.R.drawable.share_live_to_copy_n;
        public static int share_live_to_copy_selector = cn.obvolor.jmeetingsdk1.R.drawable.share_live_to_copy_selector;
        public static int share_live_to_friend_selector = cn.obvolor.jmeetingsdk1.R.drawable.share_live_to_friend_selector;
        public static int share_live_to_sms_n = cn.obvolor.jmeetingsdk1.R.drawable.share_live_to_sms_n;
        public static int share_live_to_sms_selector = cn.obvolor.jmeetingsdk1.R.drawable.share_live_to_sms_selector;
        public static int share_live_to_weixin_s = cn.obvolor.jmeetingsdk1.R.drawable.share_live_to_weixin_s;
        public static int share_live_to_weixin_selector = cn.obvolor.jmeetingsdk1.R.drawable.share_live_to_weixin_selector;
        public static int share_screen_bg = cn.obvolor.jmeetingsdk1.R.drawable.share_screen_bg;
        public static int share_screen_close_normal = cn.obvolor.jmeetingsdk1.R.drawable.share_screen_close_normal;
        public static int share_screen_close_press = cn.obvolor.jmeetingsdk1.R.drawable.share_screen_close_press;
        public static int share_screen_view_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.share_screen_view_btn_selector;
        public static int signal_bad_bg = cn.obvolor.jmeetingsdk1.R.drawable.signal_bad_bg;
        public static int signal_bad_icon = cn.obvolor.jmeetingsdk1.R.drawable.signal_bad_icon;
        public static int signal_good_bg = cn.obvolor.jmeetingsdk1.R.drawable.signal_good_bg;
        public static int signal_good_icon = cn.obvolor.jmeetingsdk1.R.drawable.signal_good_icon;
        public static int signal_weak_bg = cn.obvolor.jmeetingsdk1.R.drawable.signal_weak_bg;
        public static int signal_weak_icon = cn.obvolor.jmeetingsdk1.R.drawable.signal_weak_icon;
        public static int ssdk_auth_title_back = cn.obvolor.jmeetingsdk1.R.drawable.ssdk_auth_title_back;
        public static int ssdk_back_arr = cn.obvolor.jmeetingsdk1.R.drawable.ssdk_back_arr;
        public static int ssdk_logo = cn.obvolor.jmeetingsdk1.R.drawable.ssdk_logo;
        public static int ssdk_oks_shake_to_share_back = cn.obvolor.jmeetingsdk1.R.drawable.ssdk_oks_shake_to_share_back;
        public static int ssdk_oks_yaoyiyao = cn.obvolor.jmeetingsdk1.R.drawable.ssdk_oks_yaoyiyao;
        public static int ssdk_title_div = cn.obvolor.jmeetingsdk1.R.drawable.ssdk_title_div;
        public static int switch_video_mode_close_n = cn.obvolor.jmeetingsdk1.R.drawable.switch_video_mode_close_n;
        public static int switch_video_mode_close_s = cn.obvolor.jmeetingsdk1.R.drawable.switch_video_mode_close_s;
        public static int switch_video_mode_open_n = cn.obvolor.jmeetingsdk1.R.drawable.switch_video_mode_open_n;
        public static int switch_video_mode_open_s = cn.obvolor.jmeetingsdk1.R.drawable.switch_video_mode_open_s;
        public static int textbox = cn.obvolor.jmeetingsdk1.R.drawable.textbox;
        public static int toast_backgrand = cn.obvolor.jmeetingsdk1.R.drawable.toast_backgrand;
        public static int toast_backgrand_new = cn.obvolor.jmeetingsdk1.R.drawable.toast_backgrand_new;
        public static int video_off_reminder = cn.obvolor.jmeetingsdk1.R.drawable.video_off_reminder;
    }

}
