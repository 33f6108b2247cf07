package cn.obvolor.jmeetingsdk;

public final class R {

    /**
     * @note dimen资源id
     */
    public static final class dimen {
        public static int meeting_room_dialog_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_dialog_width;
        public static int meeting_room_dialog_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_dialog_height;
        public static int meeting_room_menu_v_line_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_v_line_width;
        public static int meetingadd_btn_size = cn.obvolor.jmeetingsdk1.R.dimen.meetingadd_btn_size;

        public static int meeting_room_menu_title_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_title_textview_text_size;
        public static int meeting_room_menu_participators_view_title_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_title_height;
        public static int meeting_room_menu_participators_view_title_total_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_title_total_height;
        public static int meeting_room_menu_participators_view_bg_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_bg_width;
        public static int meeting_room_menu_participators_margin_height_25 = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_margin_height_25;
        public static int meeting_room_menu_participators_margin_height_20 = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_margin_height_20;
        public static int meeting_room_menu_participators_margin_height_15 = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_margin_height_15;
        public static int meeting_room_menu_participators_margin_height_10 = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_margin_height_10;
        public static int meeting_room_menu_participators_margin_height_5 = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_margin_height_5;

        public static int meeting_room_loading_dialog_bg_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_loading_dialog_bg_width;
        public static int meeting_room_loading_dialog_bg_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_loading_dialog_bg_height;
        public static int meeting_room_loading_dialog_img_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_loading_dialog_img_margin_top;
        public static int meeting_room_loading_dialog_tip_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_loading_dialog_tip_margin_left;
        public static int meeting_room_loading_dialog_tip_margin_right = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_loading_dialog_tip_margin_right;
        public static int meeting_room_loading_dialog_tip_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_loading_dialog_tip_margin_top;
        public static int meeting_room_loading_dialog_tip_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_loading_dialog_tip_text_size;

        public static int meeting_room_menu_participators_view_title_icon_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_title_icon_margin_left;
        public static int meeting_room_menu_participators_view_title_textview_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_title_textview_margin_left;
        public static int meeting_room_menu_participators_view_list_item_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_list_item_height;
        public static int meeting_room_menu_participators_view_list_item_imageview_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_list_item_imageview_width;
        public static int meeting_room_menu_participators_view_list_item_account_img_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_list_item_account_img_width;
        public static int meeting_room_menu_participators_view_list_item_add_to_txl_btn_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_list_item_add_to_txl_btn_margin_left;
        public static int meeting_room_menu_participators_view_list_item_account_name_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_list_item_account_name_textview_text_size;
        public static int meeting_room_menu_participators_view_list_item_add_to_txl_image_view_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_list_item_add_to_txl_image_view_text_size;
        public static int meeting_room_menu_participators_view_button_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_participators_view_button_height;

        public static int meeting_room_menu_main_view_account_id_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_account_id_textview_text_size;
        public static int meeting_room_menu_main_view_meeting_id_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_meeting_id_textview_text_size;
        public static int meeting_room_menu_main_view_title_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_title_height;
        public static int meeting_room_menu_main_view_bottom_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_bottom_height;
        public static int meeting_room_menu_main_view_bottom_button_padding = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_bottom_button_padding;
        public static int meeting_room_menu_main_view_invite_person_btn_margin_right = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_invite_person_btn_margin_right;
        public static int meeting_room_menu_main_view_participator_btn_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_participator_btn_margin_left;
        public static int meeting_room_menu_main_view_more_imageview_margin_right = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_imageview_margin_right;
        public static int meeting_room_menu_main_view_more_imageview_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_imageview_margin_left;
        public static int meeting_room_menu_main_view_bottom_margin_bottom = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_bottom_margin_bottom;
        public static int meeting_room_menu_main_view_account_id_textview_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_account_id_textview_margin_left;
        public static int meeting_room_menu_main_view_more_view_bg_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_view_bg_height;
        public static int meeting_room_menu_main_view_more_view_bg_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_view_bg_width;
        public static int meeting_room_menu_main_view_more_view_triangle_icon_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_view_triangle_icon_margin_top;
        public static int meeting_room_menu_main_view_more_view_triangle_icon_margin_right = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_view_triangle_icon_margin_right;
        public static int meeting_room_menu_main_view_more_view_btn_icon_padding_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_view_btn_icon_padding_left;
        public static int meeting_room_menu_main_view_bottom_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_bottom_textview_text_size;
        public static int meeting_room_menu_main_view_more_view_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_view_text_size;
        public static int meeting_room_menu_main_view_lock_icon_imageview_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_lock_icon_imageview_margin_left;
        public static int meeting_room_menu_main_view_more_view_bg_margin_right = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_main_view_more_view_bg_margin_right;

        public static int meeting_room_menu_invite_person_edittext_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_invite_person_edittext_margin_left;
        public static int meeting_room_menu_invite_person_edittext_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_invite_person_edittext_width;
        public static int meeting_room_menu_invite_person_edittext_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_invite_person_edittext_height;
        public static int meeting_room_menu_invite_person_edittext_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_invite_person_edittext_text_size;
        public static int meeting_room_menu_invite_person_invite_person_btn_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_invite_person_invite_person_btn_margin_left;
        public static int meeting_room_menu_invite_person_invite_person_btn_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_invite_person_invite_person_btn_width;
        public static int meeting_room_menu_invite_person_invite_person_btn_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_invite_person_invite_person_btn_height;

        public static int meeting_room_menu_ask_for_speak_view_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_ask_for_speak_view_textview_text_size;

        public static int meeting_room_menu_qos_view_text_view_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_qos_view_text_view_text_size;
        public static int meeting_room_menu_qos_view_text_view_padding_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_qos_view_text_view_padding_left;

        public static int meeting_room_menu_h_line_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_h_line_height;
        public static int meeting_room_menu_h_line_margin_left = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_h_line_margin_left;

        public static int meeting_room_msg_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_msg_height;
        public static int meeting_room_msg_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_msg_textview_text_size;

        //表情
        public static int smile_board_height = cn.obvolor.jmeetingsdk1.R.dimen.smile_board_height;
        public static int notice_item_emoji_size = cn.obvolor.jmeetingsdk1.R.dimen.notice_item_emoji_size;
        public static int notice_input_emoji_size = cn.obvolor.jmeetingsdk1.R.dimen.notice_input_emoji_size;
        public static int side_bar_text_size = cn.obvolor.jmeetingsdk1.R.dimen.side_bar_text_size;


        //缺省
        public static int meeting_room_media_view_account_name_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_media_view_account_name_text_size;
        public static int meeting_room_media_view_account_name_bg_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_media_view_account_name_bg_height;
        public static int meeting_room_media_view_account_name_bg_min_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_media_view_account_name_bg_min_width;

        public static int meeting_room_menu_ask_for_stop_speak_view_title_textview_text_size = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_ask_for_stop_speak_view_title_textview_text_size;
        public static int meeting_room_menu_ask_for_stop_speak_view_title_textview_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_ask_for_stop_speak_view_title_textview_margin_top;
        public static int meeting_room_menu_ask_for_stop_speak_view_textview_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_ask_for_stop_speak_view_textview_margin_top;
        public static int meeting_room_menu_ask_for_stop_speak_view_button_and_textview_bg_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_ask_for_stop_speak_view_button_and_textview_bg_width;
        public static int meeting_room_menu_ask_for_stop_speak_view_button_margin_top = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_ask_for_stop_speak_view_button_margin_top;
        public static int meeting_room_menu_ask_for_stop_speak_view_width = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_ask_for_stop_speak_view_width;
        public static int meeting_room_menu_ask_for_stop_speak_view_height = cn.obvolor.jmeetingsdk1.R.dimen.meeting_room_menu_ask_for_stop_speak_view_height;

        //dimen自动生成
        public static int x1 = cn.obvolor.jmeetingsdk1.R.dimen.x1;
        public static int x10 = cn.obvolor.jmeetingsdk1.R.dimen.x10;
        public static int x100 = cn.obvolor.jmeetingsdk1.R.dimen.x100;
        public static int x101 = cn.obvolor.jmeetingsdk1.R.dimen.x101;
        public static int x102 = cn.obvolor.jmeetingsdk1.R.dimen.x102;
        public static int x103 = cn.obvolor.jmeetingsdk1.R.dimen.x103;
        public static int x104 = cn.obvolor.jmeetingsdk1.R.dimen.x104;
        public static int x105 = cn.obvolor.jmeetingsdk1.R.dimen.x105;
        public static int x106 = cn.obvolor.jmeetingsdk1.R.dimen.x106;
        public static int x107 = cn.obvolor.jmeetingsdk1.R.dimen.x107;
        public static int x108 = cn.obvolor.jmeetingsdk1.R.dimen.x108;
        public static int x109 = cn.obvolor.jmeetingsdk1.R.dimen.x109;
        public static int x11 = cn.obvolor.jmeetingsdk1.R.dimen.x11;
        public static int x110 = cn.obvolor.jmeetingsdk1.R.dimen.x110;
        public static int x111 = cn.obvolor.jmeetingsdk1.R.dimen.x111;
        public static int x112 = cn.obvolor.jmeetingsdk1.R.dimen.x112;
        public static int x113 = cn.obvolor.jmeetingsdk1.R.dimen.x113;
        public static int x114 = cn.obvolor.jmeetingsdk1.R.dimen.x114;
        public static int x115 = cn.obvolor.jmeetingsdk1.R.dimen.x115;
        public static int x116 = cn.obvolor.jmeetingsdk1.R.dimen.x116;
        public static int x117 = cn.obvolor.jmeetingsdk1.R.dimen.x117;
        public static int x118 = cn.obvolor.jmeetingsdk1.R.dimen.x118;
        public static int x119 = cn.obvolor.jmeetingsdk1.R.dimen.x119;
        public static int x12 = cn.obvolor.jmeetingsdk1.R.dimen.x12;
        public static int x120 = cn.obvolor.jmeetingsdk1.R.dimen.x120;
        public static int x121 = cn.obvolor.jmeetingsdk1.R.dimen.x121;
        public static int x122 = cn.obvolor.jmeetingsdk1.R.dimen.x122;
        public static int x123 = cn.obvolor.jmeetingsdk1.R.dimen.x123;
        public static int x124 = cn.obvolor.jmeetingsdk1.R.dimen.x124;
        public static int x125 = cn.obvolor.jmeetingsdk1.R.dimen.x125;
        public static int x126 = cn.obvolor.jmeetingsdk1.R.dimen.x126;
        public static int x127 = cn.obvolor.jmeetingsdk1.R.dimen.x127;
        public static int x128 = cn.obvolor.jmeetingsdk1.R.dimen.x128;
        public static int x129 = cn.obvolor.jmeetingsdk1.R.dimen.x129;
        public static int x13 = cn.obvolor.jmeetingsdk1.R.dimen.x13;
        public static int x130 = cn.obvolor.jmeetingsdk1.R.dimen.x130;
        public static int x131 = cn.obvolor.jmeetingsdk1.R.dimen.x131;
        public static int x132 = cn.obvolor.jmeetingsdk1.R.dimen.x132;
        public static int x133 = cn.obvolor.jmeetingsdk1.R.dimen.x133;
        public static int x134 = cn.obvolor.jmeetingsdk1.R.dimen.x134;
        public static int x135 = cn.obvolor.jmeetingsdk1.R.dimen.x135;
        public static int x136 = cn.obvolor.jmeetingsdk1.R.dimen.x136;
        public static int x137 = cn.obvolor.jmeetingsdk1.R.dimen.x137;
        public static int x138 = cn.obvolor.jmeetingsdk1.R.dimen.x138;
        public static int x139 = cn.obvolor.jmeetingsdk1.R.dimen.x139;
        public static int x14 = cn.obvolor.jmeetingsdk1.R.dimen.x14;
        public static int x140 = cn.obvolor.jmeetingsdk1.R.dimen.x140;
        public static int x141 = cn.obvolor.jmeetingsdk1.R.dimen.x141;
        public static int x142 = cn.obvolor.jmeetingsdk1.R.dimen.x142;
        public static int x143 = cn.obvolor.jmeetingsdk1.R.dimen.x143;
        public static int x144 = cn.obvolor.jmeetingsdk1.R.dimen.x144;
        public static int x145 = cn.obvolor.jmeetingsdk1.R.dimen.x145;
        public static int x146 = cn.obvolor.jmeetingsdk1.R.dimen.x146;
        public static int x147 = cn.obvolor.jmeetingsdk1.R.dimen.x147;
        public static int x148 = cn.obvolor.jmeetingsdk1.R.dimen.x148;
        public static int x149 = cn.obvolor.jmeetingsdk1.R.dimen.x149;
        public static int x15 = cn.obvolor.jmeetingsdk1.R.dimen.x15;
        public static int x150 = cn.obvolor.jmeetingsdk1.R.dimen.x150;
        public static int x151 = cn.obvolor.jmeetingsdk1.R.dimen.x151;
        public static int x152 = cn.obvolor.jmeetingsdk1.R.dimen.x152;
        public static int x153 = cn.obvolor.jmeetingsdk1.R.dimen.x153;
        public static int x154 = cn.obvolor.jmeetingsdk1.R.dimen.x154;
        public static int x155 = cn.obvolor.jmeetingsdk1.R.dimen.x155;
        public static int x156 = cn.obvolor.jmeetingsdk1.R.dimen.x156;
        public static int x157 = cn.obvolor.jmeetingsdk1.R.dimen.x157;
        public static int x158 = cn.obvolor.jmeetingsdk1.R.dimen.x158;
        public static int x159 = cn.obvolor.jmeetingsdk1.R.dimen.x159;
        public static int x16 = cn.obvolor.jmeetingsdk1.R.dimen.x16;
        public static int x160 = cn.obvolor.jmeetingsdk1.R.dimen.x160;
        public static int x161 = cn.obvolor.jmeetingsdk1.R.dimen.x161;
        public static int x162 = cn.obvolor.jmeetingsdk1.R.dimen.x162;
        public static int x163 = cn.obvolor.jmeetingsdk1.R.dimen.x163;
        public static int x164 = cn.obvolor.jmeetingsdk1.R.dimen.x164;
        public static int x165 = cn.obvolor.jmeetingsdk1.R.dimen.x165;
        public static int x166 = cn.obvolor.jmeetingsdk1.R.dimen.x166;
        public static int x167 = cn.obvolor.jmeetingsdk1.R.dimen.x167;
        public static int x168 = cn.obvolor.jmeetingsdk1.R.dimen.x168;
        public static int x169 = cn.obvolor.jmeetingsdk1.R.dimen.x169;
        public static int x17 = cn.obvolor.jmeetingsdk1.R.dimen.x17;
        public static int x170 = cn.obvolor.jmeetingsdk1.R.dimen.x170;
        public static int x171 = cn.obvolor.jmeetingsdk1.R.dimen.x171;
        public static int x172 = cn.obvolor.jmeetingsdk1.R.dimen.x172;
        public static int x173 = cn.obvolor.jmeetingsdk1.R.dimen.x173;
        public static int x174 = cn.obvolor.jmeetingsdk1.R.dimen.x174;
        public static int x175 = cn.obvolor.jmeetingsdk1.R.dimen.x175;
        public static int x176 = cn.obvolor.jmeetingsdk1.R.dimen.x176;
        public static int x177 = cn.obvolor.jmeetingsdk1.R.dimen.x177;
        public static int x178 = cn.obvolor.jmeetingsdk1.R.dimen.x178;
        public static int x179 = cn.obvolor.jmeetingsdk1.R.dimen.x179;
        public static int x18 = cn.obvolor.jmeetingsdk1.R.dimen.x18;
        public static int x180 = cn.obvolor.jmeetingsdk1.R.dimen.x180;
        public static int x181 = cn.obvolor.jmeetingsdk1.R.dimen.x181;
        public static int x182 = cn.obvolor.jmeetingsdk1.R.dimen.x182;
        public static int x183 = cn.obvolor.jmeetingsdk1.R.dimen.x183;
        public static int x184 = cn.obvolor.jmeetingsdk1.R.dimen.x184;
        public static int x185 = cn.obvolor.jmeetingsdk1.R.dimen.x185;
        public static int x186 = cn.obvolor.jmeetingsdk1.R.dimen.x186;
        public static int x187 = cn.obvolor.jmeetingsdk1.R.dimen.x187;
        public static int x188 = cn.obvolor.jmeetingsdk1.R.dimen.x188;
    }
}
