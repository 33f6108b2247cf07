package cn.obvolor.jmeetingsdk;

// Resource ids forwarded from the jmeetingsdk1 resource class.
public final class R {


    public static final class string {

        public static int permission_handsetting = cn.obvolor.jmeetingsdk1.R.string.permission_handsetting;

        public static int permission_setting = cn.obvolor.jmeetingsdk1.R.string.permission_setting;

        public static int no_give_mic_people = cn.obvolor.jmeetingsdk1.R.string.no_give_mic_people;

        public static int pit_service_notifaction_title = cn.obvolor.jmeetingsdk1.R.string.pit_service_notifaction_title;

        public static int pit_service_notifaction_content = cn.obvolor.jmeetingsdk1.R.string.pit_service_notifaction_content;

        public static int consultation_name = cn.obvolor.jmeetingsdk1.R.string.consultation_name;

        public static int consultation_name_no_null = cn.obvolor.jmeetingsdk1.R.string.consultation_name_no_null;

        public static int accesslink = cn.obvolor.jmeetingsdk1.R.string.accesslink;

        public static int app_name = cn.obvolor.jmeetingsdk1.R.string.app_name;

        public static int wechat = cn.obvolor.jmeetingsdk1.R.string.wechat;

        public static int wechatmoments = cn.obvolor.jmeetingsdk1.R.string.wechatmoments;

        public static int no_people_speak = cn.obvolor.jmeetingsdk1.R.string.no_people_speak;

        public static int mic_open_fail = cn.obvolor.jmeetingsdk1.R.string.mic_open_fail;

        public static int facebook = cn.obvolor.jmeetingsdk1.R.string.facebook;

        public static int twitter = cn.obvolor.jmeetingsdk1.R.string.twitter;

        public static int qzone = cn.obvolor.jmeetingsdk1.R.string.qzone;

        public static int shake2share = cn.obvolor.jmeetingsdk1.R.string.shake2share;

        public static int is_open_video = cn.obvolor.jmeetingsdk1.R.string.is_open_video;

        public static int open_now = cn.obvolor.jmeetingsdk1.R.string.open_now;

        public static int instagram = cn.obvolor.jmeetingsdk1.R.string.instagram;

        public static int camera_open_fail = cn.obvolor.jmeetingsdk1.R.string.camera_open_fail;

        public static int cancel_speak_fail = cn.obvolor.jmeetingsdk1.R.string.cancel_speak_fail;

        public static int speak_fail = cn.obvolor.jmeetingsdk1.R.string.speak_fail;

        public static int baidutieba = cn.obvolor.jmeetingsdk1.R.string.baidutieba;

        public static int get_nubinfo_error = cn.obvolor.jmeetingsdk1.R.string.get_nubinfo_error;

        public static int speak_manager = cn.obvolor.jmeetingsdk1.R.string.speak_manager;

        public static int command_speak = cn.obvolor.jmeetingsdk1.R.string.command_speak;

        public static int command_speak_fail = cn.obvolor.jmeetingsdk1.R.string.command_speak_fail;

        public static int nube_error = cn.obvolor.jmeetingsdk1.R.string.nube_error;

        public static int add = cn.obvolor.jmeetingsdk1.R.string.add;

        public static int sure = cn.obvolor.jmeetingsdk1.R.string.sure;

        public static int cancel = cn.obvolor.jmeetingsdk1.R.string.cancel;

        public static int invitation = cn.obvolor.jmeetingsdk1.R.string.invitation;

        public static int hint = cn.obvolor.jmeetingsdk1.R.string.hint;

        public static int switchingCamera = cn.obvolor.jmeetingsdk1.R.string.switchingCamera;

        public static int openCamera = cn.obvolor.jmeetingsdk1.R.string.openCamera;

        public static int attendingparties = cn.obvolor.jmeetingsdk1.R.string.attendingparties;

        public static int me = cn.obvolor.jmeetingsdk1.R.string.me;

        public static int thewheat = cn.obvolor.jmeetingsdk1.R.string.thewheat;

        public static int second = cn.obvolor.jmeetingsdk1.R.string.second;

        public static int sharing = cn.obvolor.jmeetingsdk1.R.string.sharing;

        public static int touch_return_meeting_room_activity = cn.obvolor.jmeetingsdk1.R.string.touch_return_meeting_room_activity;

        public static int touch_return_meeting = cn.obvolor.jmeetingsdk1.R.string.touch_return_meeting;

        public static int initiatethewheat = cn.obvolor.jmeetingsdk1.R.string.initiatethewheat;

        public static int basis_info = cn.obvolor.jmeetingsdk1.R.string.basis_info;

        public static int flow_info = cn.obvolor.jmeetingsdk1.R.string.flow_info;

        public static int meeting_room_menu_main_view_meeting_information = cn.obvolor.jmeetingsdk1.R.string.meeting_room_menu_main_view_meeting_information;

        public static int hostmode = cn.obvolor.jmeetingsdk1.R.string.hostmode;

        public static int host_model = cn.obvolor.jmeetingsdk1.R.string.host_model;

        public static int freemode = cn.obvolor.jmeetingsdk1.R.string.freemode;

        public static int freedom_model = cn.obvolor.jmeetingsdk1.R.string.freedom_model;

        public static int sequence = cn.obvolor.jmeetingsdk1.R.string.sequence;

        public static int host_order_speak = cn.obvolor.jmeetingsdk1.R.string.host_order_speak;

        public static int other_close_camera = cn.obvolor.jmeetingsdk1.R.string.other_close_camera;

        public static int xingqi = cn.obvolor.jmeetingsdk1.R.string.xingqi;

        public static int videoformat = cn.obvolor.jmeetingsdk1.R.string.videoformat;

        public static int share = cn.obvolor.jmeetingsdk1.R.string.share;

        public static int callingameeting = cn.obvolor.jmeetingsdk1.R.string.callingameeting;

        public static int weibo_oauth_regiseter = cn.obvolor.jmeetingsdk1.R.string.weibo_oauth_regiseter;

        public static int weibo_upload_content = cn.obvolor.jmeetingsdk1.R.string.weibo_upload_content;

        public static int invite_fail = cn.obvolor.jmeetingsdk1.R.string.invite_fail;

        public static int seeConsultation = cn.obvolor.jmeetingsdk1.R.string.seeConsultation;

        public static int quit = cn.obvolor.jmeetingsdk1.R.string.quit;

        public static int finish = cn.obvolor.jmeetingsdk1.R.string.finish;

        public static int selecttheSpeechwindow = cn.obvolor.jmeetingsdk1.R.string.selecttheSpeechwindow;

        public static int give_mic = cn.obvolor.jmeetingsdk1.R.string.give_mic;

        public static int starttheconsultation = cn.obvolor.jmeetingsdk1.R.string.starttheconsultation;

        public static int lock = cn.obvolor.jmeetingsdk1.R.string.lock;

        public static int share_to = cn.obvolor.jmeetingsdk1.R.string.share_to;

        public static int sinaweibo = cn.obvolor.jmeetingsdk1.R.string.sinaweibo;

        public static int tencentweibo = cn.obvolor.jmeetingsdk1.R.string.tencentweibo;

        public static int sohumicroblog = cn.obvolor.jmeetingsdk1.R.string.sohumicroblog;

        public static int neteasemicroblog = cn.obvolor.jmeetingsdk1.R.string.neteasemicroblog;

        public static int googleplus = cn.obvolor.jmeetingsdk1.R.string.googleplus;

        public static int qq = cn.obvolor.jmeetingsdk1.R.string.qq;

        public static int renren = cn.obvolor.jmeetingsdk1.R.string.renren;

        public static int tellaFriend = cn.obvolor.jmeetingsdk1.R.string.tellaFriend;

        public static int tumblr = cn.obvolor.jmeetingsdk1.R.string.tumblr;

        public static int instapaper_email = cn.obvolor.jmeetingsdk1.R.string.instapaper_email;

        public static int instapaper_pwd = cn.obvolor.jmeetingsdk1.R.string.instapaper_pwd;

        public static int linkedin = cn.obvolor.jmeetingsdk1.R.string.linkedin;

        public static int instapaper_login = cn.obvolor.jmeetingsdk1.R.string.instapaper_login;

        public static int instapaper_logining = cn.obvolor.jmeetingsdk1.R.string.instapaper_logining;

        public static int instapaper = cn.obvolor.jmeetingsdk1.R.string.instapaper;

        public static int pocket = cn.obvolor.jmeetingsdk1.R.string.pocket;

        public static int evernote = cn.obvolor.jmeetingsdk1.R.string.evernote;

        public static int douban = cn.obvolor.jmeetingsdk1.R.string.douban;

        public static int youdao = cn.obvolor.jmeetingsdk1.R.string.youdao;

        public static int vkontakte = cn.obvolor.jmeetingsdk1.R.string.vkontakte;

        public static int facebookmessenger = cn.obvolor.jmeetingsdk1.R.string.facebookmessenger;

        public static int yixin = cn.obvolor.jmeetingsdk1.R.string.yixin;

        public static int yixinmoments = cn.obvolor.jmeetingsdk1.R.string.yixinmoments;

        public static int laiwang = cn.obvolor.jmeetingsdk1.R.string.laiwang;

        public static int kakaotalk = cn.obvolor.jmeetingsdk1.R.string.kakaotalk;

        public static int kakaostory = cn.obvolor.jmeetingsdk1.R.string.kakaostory;

        public static int dropbox = cn.obvolor.jmeetingsdk1.R.string.dropbox;

        public static int pinterest = cn.obvolor.jmeetingsdk1.R.string.pinterest;

        public static int flickr = cn.obvolor.jmeetingsdk1.R.string.flickr;

        public static int foursquare = cn.obvolor.jmeetingsdk1.R.string.foursquare;

        public static int laiwangmoments = cn.obvolor.jmeetingsdk1.R.string.laiwangmoments;

        public static int wechatfavorite = cn.obvolor.jmeetingsdk1.R.string.wechatfavorite;

        public static int mingdao = cn.obvolor.jmeetingsdk1.R.string.mingdao;

        public static int wechatinvited = cn.obvolor.jmeetingsdk1.R.string.wechatinvited;

        public static int line = cn.obvolor.jmeetingsdk1.R.string.line;

        public static int wechatfriends = cn.obvolor.jmeetingsdk1.R.string.wechatfriends;

        public static int email = cn.obvolor.jmeetingsdk1.R.string.email;

        public static int shortmessage = cn.obvolor.jmeetingsdk1.R.string.shortmessage;

        public static int smsinvitation = cn.obvolor.jmeetingsdk1.R.string.smsinvitation;

        public static int sms = cn.obvolor.jmeetingsdk1.R.string.sms;

        public static int letmesayafewwords = cn.obvolor.jmeetingsdk1.R.string.letmesayafewwords;

        public static int pull_to_refresh = cn.obvolor.jmeetingsdk1.R.string.pull_to_refresh;

        public static int release_to_refresh = cn.obvolor.jmeetingsdk1.R.string.release_to_refresh;

        public static int refreshing = cn.obvolor.jmeetingsdk1.R.string.refreshing;

        public static int week = cn.obvolor.jmeetingsdk1.R.string.week;

        public static int sohusuishenkan = cn.obvolor.jmeetingsdk1.R.string.sohusuishenkan;

        public static int share_completed = cn.obvolor.jmeetingsdk1.R.string.share_completed;

        public static int share_failed = cn.obvolor.jmeetingsdk1.R.string.share_failed;

        public static int callonthespeaker = cn.obvolor.jmeetingsdk1.R.string.callonthespeaker;

        public static int user_have_join = cn.obvolor.jmeetingsdk1.R.string.user_have_join;

        public static int initialization = cn.obvolor.jmeetingsdk1.R.string.initialization;

        public static int baidutieba_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.baidutieba_client_inavailable;

        public static int google_plus_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.google_plus_client_inavailable;

        public static int openthevideo = cn.obvolor.jmeetingsdk1.R.string.openthevideo;

        public static int wechat_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.wechat_client_inavailable;

        public static int qq_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.qq_client_inavailable;

        public static int yixin_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.yixin_client_inavailable;

        public static int mingdao_share_content = cn.obvolor.jmeetingsdk1.R.string.mingdao_share_content;

        public static int laiwang_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.laiwang_client_inavailable;

        public static int line_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.line_client_inavailable;

        public static int kakaotalk_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.kakaotalk_client_inavailable;

        public static int kakaostory_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.kakaostory_client_inavailable;

        public static int pinterest_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.pinterest_client_inavailable;

        public static int whatsapp = cn.obvolor.jmeetingsdk1.R.string.whatsapp;

        public static int whatsapp_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.whatsapp_client_inavailable;

        public static int copylink = cn.obvolor.jmeetingsdk1.R.string.copylink;

        public static int instapager_email_or_password_incorrect = cn.obvolor.jmeetingsdk1.R.string.instapager_email_or_password_incorrect;

        public static int instagram_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.instagram_client_inavailable;

        public static int share_canceled = cn.obvolor.jmeetingsdk1.R.string.share_canceled;

        public static int consultation_room = cn.obvolor.jmeetingsdk1.R.string.consultation_room;

        public static int getting_in_word = cn.obvolor.jmeetingsdk1.R.string.getting_in_word;

        public static int have_invite = cn.obvolor.jmeetingsdk1.R.string.have_invite;

        public static int start_screen_share = cn.obvolor.jmeetingsdk1.R.string.start_screen_share;

        public static int end_screen_share = cn.obvolor.jmeetingsdk1.R.string.end_screen_share;

        public static int have_add = cn.obvolor.jmeetingsdk1.R.string.have_add;

        public static int please_turn_on_camera_permissions = cn.obvolor.jmeetingsdk1.R.string.please_turn_on_camera_permissions;

        public static int screensharing = cn.obvolor.jmeetingsdk1.R.string.screensharing;

        public static int exitMenu = cn.obvolor.jmeetingsdk1.R.string.exitMenu;

        public static int cancelSpeak = cn.obvolor.jmeetingsdk1.R.string.cancelSpeak;

        public static int isCutin = cn.obvolor.jmeetingsdk1.R.string.isCutin;

        public static int cancel_speak = cn.obvolor.jmeetingsdk1.R.string.cancel_speak;

        public static int speak = cn.obvolor.jmeetingsdk1.R.string.speak;

        public static int raise_hand = cn.obvolor.jmeetingsdk1.R.string.raise_hand;

        public static int unnamed = cn.obvolor.jmeetingsdk1.R.string.unnamed;

        public static int resolution_more_vga = cn.obvolor.jmeetingsdk1.R.string.resolution_more_vga;

        public static int no_floating_window_permission = cn.obvolor.jmeetingsdk1.R.string.no_floating_window_permission;

        public static int default_no_floating_window_permission_hint = cn.obvolor.jmeetingsdk1.R.string.default_no_floating_window_permission_hint;

        public static int thenameoftheconsultation = cn.obvolor.jmeetingsdk1.R.string.thenameoftheconsultation;

        public static int bluetooth = cn.obvolor.jmeetingsdk1.R.string.bluetooth;

        public static int list_friends = cn.obvolor.jmeetingsdk1.R.string.list_friends;

        public static int select_a_friend = cn.obvolor.jmeetingsdk1.R.string.select_a_friend;

        public static int invite = cn.obvolor.jmeetingsdk1.R.string.invite;

        public static int meeting_name = cn.obvolor.jmeetingsdk1.R.string.meeting_name;

        public static int meeting_name_not_null = cn.obvolor.jmeetingsdk1.R.string.meeting_name_not_null;

        public static int password = cn.obvolor.jmeetingsdk1.R.string.password;

        public static int input_num_no_exit = cn.obvolor.jmeetingsdk1.R.string.input_num_no_exit;

        public static int meeting_room_bg_tip = cn.obvolor.jmeetingsdk1.R.string.meeting_room_bg_tip;

        public static int meeting_room = cn.obvolor.jmeetingsdk1.R.string.meeting_room;

        public static int ask_speak = cn.obvolor.jmeetingsdk1.R.string.ask_speak;

        public static int circleOfFriends = cn.obvolor.jmeetingsdk1.R.string.circleOfFriends;

        public static int iknow = cn.obvolor.jmeetingsdk1.R.string.iknow;

        public static int invitedtoattend = cn.obvolor.jmeetingsdk1.R.string.invitedtoattend;

        public static int join_meetting_people = cn.obvolor.jmeetingsdk1.R.string.join_meetting_people;

        public static int kaixin = cn.obvolor.jmeetingsdk1.R.string.kaixin;

        public static int livebroadcast = cn.obvolor.jmeetingsdk1.R.string.livebroadcast;

        public static int makesure = cn.obvolor.jmeetingsdk1.R.string.makesure;

        public static int multi_share = cn.obvolor.jmeetingsdk1.R.string.multi_share;

        public static int net_error_wait_try = cn.obvolor.jmeetingsdk1.R.string.net_error_wait_try;

        public static int net_state_bad_close_video = cn.obvolor.jmeetingsdk1.R.string.net_state_bad_close_video;

        public static int net_state_normal = cn.obvolor.jmeetingsdk1.R.string.net_state_normal;

        public static int no_internet_check_internet = cn.obvolor.jmeetingsdk1.R.string.no_internet_check_internet;

        public static int not_invite_myself_join_meeting = cn.obvolor.jmeetingsdk1.R.string.not_invite_myself_join_meeting;

        public static int openalive = cn.obvolor.jmeetingsdk1.R.string.openalive;

        public static int request_much_wait_try = cn.obvolor.jmeetingsdk1.R.string.request_much_wait_try;

        public static int screen_share = cn.obvolor.jmeetingsdk1.R.string.screen_share;

        public static int select_one_plat_at_least = cn.obvolor.jmeetingsdk1.R.string.select_one_plat_at_least;

        public static int share_to_baidutieba = cn.obvolor.jmeetingsdk1.R.string.share_to_baidutieba;

        public static int share_to_mingdao = cn.obvolor.jmeetingsdk1.R.string.share_to_mingdao;

        public static int share_to_qq = cn.obvolor.jmeetingsdk1.R.string.share_to_qq;

        public static int share_to_qzone = cn.obvolor.jmeetingsdk1.R.string.share_to_qzone;

        public static int share_to_qzone_default = cn.obvolor.jmeetingsdk1.R.string.share_to_qzone_default;

        public static int use_login_button = cn.obvolor.jmeetingsdk1.R.string.use_login_button;

        public static int website = cn.obvolor.jmeetingsdk1.R.string.website;

        public static int weixin_version_low_havenot = cn.obvolor.jmeetingsdk1.R.string.weixin_version_low_havenot;
    }

    public static final class raw {

        public static int jmeetingsdk_join = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_join;

        public static int jmeetingsdk_begin_speak = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_begin_speak;

        public static int jmeetingsdk_exit = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_exit;

        public static int jmeetingsdk_incoming = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_incoming;

        public static int jmeetingsdk_request_speak = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_request_speak;

        public static int jmeetingsdk_invite = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_invite;
    }

    public static final class mipmap {

        public static int ic_launcher = cn.obvolor.jmeetingsdk1.R.mipmap.ic_launcher;
    }

    public static final class drawable {
        public static int barrage_off = cn.obvolor.jmeetingsdk1.R.drawable.barrage_off;
        public static int barrage_on = cn.obvolor.jmeetingsdk1.R.drawable.barrage_on;
        public static int chat_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.chat_btn_selector;
        public static int chat_input_corners = cn.obvolor.jmeetingsdk1.R.drawable.chat_input_corners;
        public static int chat_retry_btn_selector = cn.obvolor.jmeetingsdk1.R.drawable.chat_retry_btn_selector;
        public static int chat_retry_normal = cn.obvolor.jmeetingsdk1.R.drawable.chat_retry_normal;
        public static int chat_retry_pressed = cn.obvolor.jmeetingsdk1.R.drawable.chat_retry_pressed;
        public static int circle_dot_gray4 = cn.obvolor.jmeetingsdk1.R.drawable.circle_dot_gray4;
        public static int cirle_dot_gray5 = cn.obvolor.jmeetingsdk1.R.drawable.cirle_dot_gray5;
        public static int close_this_video = cn.obvolor.jmeetingsdk1.R.drawable.close_this_video;
        public static int custom_dialog_bg_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_bg_for_meeting_room;
        public static int custom_dialog_center_btn_f_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_center_btn_f_for_meeting_room;
        public static int custom_dialog_center_btn_n_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_center_btn_n_for_meeting_room;
        public static int custom_dialog_center_btn_selector_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_center_btn_selector_for_meeting_room;
        public static int custom_dialog_left_btn_f_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_left_btn_f_for_meeting_room;
        public static int custom_dialog_left_btn_n_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_left_btn_n_for_meeting_room;
        public static int custom_dialog_left_btn_selector_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_left_btn_selector_for_meeting_room;
        public static int custom_dialog_right_btn_f_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_right_btn_f_for_meeting_room;
        public static int custom_dialog_right_btn_n_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_right_btn_n_for_meeting_room;
        public static int custom_dialog_right_btn_selector_for_meeting_room = cn.obvolor.jmeetingsdk1.R.drawable.custom_dialog_right_btn_selector_for_meeting_room;
        public static int drawable_color = cn.obvolor.jmeetingsdk1.R.drawable.drawable_color;
        public static int edit_backgroud = cn.obvolor.jmeetingsdk1.R.drawable.edit_backgroud;
        public static int emoji_item_selector = cn.obvolor.jmeetingsdk1.R.drawable.emoji_item_selector;
        public static int guide_dot_focus = cn.obvolor.jmeetingsdk1.R.drawable.guide_dot_focus;
        public static int guide_dot_normal = cn.obvolor.jmeetingsdk1.R.drawable.guide_dot_normal;
        public static int home_number_mark = cn.obvolor.jmeetingsdk1.R.drawable.home_number_mark;
        public static int ic_launcher = cn.obvolor.jmeetingsdk1.R.drawable.ic_launcher;
        public static int icon_chat = cn.obvolor.jmeetingsdk1.R.drawable.icon_chat;
        public static int icon_chat_hover = cn.obvolor.jmeetingsdk1.R.drawable.icon_chat_hover;
        public static int icon_cri = cn.obvolor.jmeetingsdk1.R.drawable.icon_cri;
        public static int icon_cri_hover = cn.obvolor.jmeetingsdk1.R.drawable.icon_cri_hover;
        public static int icon_delete_normal = cn.obvolor.jmeetingsdk1.R.drawable.icon_delete_normal;
        public static int jmeetingsdk_audio_speaker_close_n = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_audio_speaker_close_n;
        public static int jmeetingsdk_audio_speaker_close_s = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_audio_speaker_close_s;
        public static int jmeetingsdk_audio_speaker_open_n = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_audio_speaker_open_n;
        public static int jmeetingsdk_audio_speaker_open_s = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_audio_speaker_open_s;
        public static int jmeetingsdk_button_btn_click = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_button_btn_click;
        public static int jmeetingsdk_button_btn_normal = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_button_btn_normal;
        public static int jmeetingsdk_button_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_button_selector;
        public static int jmeetingsdk_camera_main = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_camera_main;
        public static int jmeetingsdk_camera_menu_bg = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_camera_menu_bg;
        public static int jmeetingsdk_change_audio_mode_icon = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_audio_mode_icon;
        public static int jmeetingsdk_change_camera_n = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_camera_n;
        public static int jmeetingsdk_change_camera_nl = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_camera_nl;
        public static int jmeetingsdk_change_camera_s = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_camera_s;
        public static int jmeetingsdk_change_mode_audio_speaker_close_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_audio_speaker_close_selector;
        public static int jmeetingsdk_change_mode_audio_speaker_open_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_audio_speaker_open_selector;
        public static int jmeetingsdk_change_mode_camera_open_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_camera_open_selector;
        public static int jmeetingsdk_change_mode_mic_close_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_mic_close_selector;
        public static int jmeetingsdk_change_mode_mic_open_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_mic_open_selector;
        public static int jmeetingsdk_change_mode_moive_video_close_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_moive_video_close_selector;
        public static int jmeetingsdk_change_mode_moive_video_open_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_moive_video_open_selector;
        public static int jmeetingsdk_change_mode_video_close_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_video_close_selector;
        public static int jmeetingsdk_change_mode_video_open_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_mode_video_open_selector;
        public static int jmeetingsdk_change_scale_n = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_scale_n;
        public static int jmeetingsdk_change_scale_s = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_scale_s;
        public static int jmeetingsdk_change_scale_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_scale_selector;
        public static int jmeetingsdk_change_video_mode_icon = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_change_video_mode_icon;
        public static int jmeetingsdk_close_camera = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_close_camera;
        public static int jmeetingsdk_close_moive_mode_n = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_close_moive_mode_n;
        public static int jmeetingsdk_close_moive_mode_s = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_close_moive_mode_s;
        public static int jmeetingsdk_custom_dialog_bg = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_custom_dialog_bg;
        public static int jmeetingsdk_custom_dialog_bottom_bg_selector = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_custom_dialog_bottom_bg_selector;
        public static int jmeetingsdk_custom_dialog_center_btn_f = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_custom_dialog_center_btn_f;
        public static int jmeetingsdk_custom_dialog_center_btn_n = cn.obvolor.jmeetingsdk1.R.drawable.jmeetingsdk_custom_dialog_center_btn_n;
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

    public static final class id {
        public static int one_button_layout = cn.obvolor.jmeetingsdk1.R.id.one_button_layout;
        public static int participatorAccountId = cn.obvolor.jmeetingsdk1.R.id.participatorAccountId;
        public static int participatorName = cn.obvolor.jmeetingsdk1.R.id.participatorName;
        public static int qn_operate_dialog_cancle = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_cancle;
        public static int qosInfoTitleTextView = cn.obvolor.jmeetingsdk1.R.id.qosInfoTitleTextView;
        public static int qos_info_download_speed = cn.obvolor.jmeetingsdk1.R.id.qos_info_download_speed;
        public static int qos_info_upload_speed = cn.obvolor.jmeetingsdk1.R.id.qos_info_upload_speed;
        public static int startmeeting = cn.obvolor.jmeetingsdk1.R.id.startmeeting;
        public static int sv_danmaku = cn.obvolor.jmeetingsdk1.R.id.sv_danmaku;
        public static int tipTextView = cn.obvolor.jmeetingsdk1.R.id.tipTextView;
        public static int tv_eeting_room_menu_invite_person_view_sms = cn.obvolor.jmeetingsdk1.R.id.tv_eeting_room_menu_invite_person_view_sms;
        public static int tv_eeting_room_menu_invite_person_view_weixin = cn.obvolor.jmeetingsdk1.R.id.tv_eeting_room_menu_invite_person_view_weixin;
        public static int two_button_layout = cn.obvolor.jmeetingsdk1.R.id.two_button_layout;
        public static int userListView = cn.obvolor.jmeetingsdk1.R.id.userListView;
        public static int videoTypeListView = cn.obvolor.jmeetingsdk1.R.id.videoTypeListView;
        public static int view_btn_hide = cn.obvolor.jmeetingsdk1.R.id.view_btn_hide;
        public static int viewpager = cn.obvolor.jmeetingsdk1.R.id.viewpager;
        public static int share_screen_txt = cn.obvolor.jmeetingsdk1.R.id.share_screen_txt;
        public static int share_screen_close_btn = cn.obvolor.jmeetingsdk1.R.id.share_screen_close_btn;
        public static int share_screen_frameLayout = cn.obvolor.jmeetingsdk1.R.id.share_screen_frameLayout;
        public static int qn_operate_dialog_body = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_body;
        public static int operate_dialog_title = cn.obvolor.jmeetingsdk1.R.id.operate_dialog_title;
        public static int operate_dialog_content = cn.obvolor.jmeetingsdk1.R.id.operate_dialog_content;
        public static int operate_dialog_pic_bg = cn.obvolor.jmeetingsdk1.R.id.operate_dialog_pic_bg;
        public static int operate_dialog_pic = cn.obvolor.jmeetingsdk1.R.id.operate_dialog_pic;
        public static int operate_dialog_nube = cn.obvolor.jmeetingsdk1.R.id.operate_dialog_nube;
        public static int qn_operate_dialog_share_wx = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_share_wx;
        public static int qn_operate_dialog_share_wf = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_share_wf;
        public static int qn_operate_dialog_share_sms = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_share_sms;
        public static int qn_operate_dialog_share_copy = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_share_copy;
        public static int recording_btn = cn.obvolor.jmeetingsdk1.R.id.recording_btn;
        public static int recording_img_layout = cn.obvolor.jmeetingsdk1.R.id.recording_img_layout;
        public static int recording_img = cn.obvolor.jmeetingsdk1.R.id.recording_img;
        public static int recording_txt = cn.obvolor.jmeetingsdk1.R.id.recording_txt;
        public static int recording_layout = cn.obvolor.jmeetingsdk1.R.id.recording_layout;
        public static int menuBg = cn.obvolor.jmeetingsdk1.R.id.menuBg;
        public static int open_live_layout = cn.obvolor.jmeetingsdk1.R.id.open_live_layout;
        public static int operation_camera = cn.obvolor.jmeetingsdk1.R.id.operation_camera;
        public static int meeting_room_menu_rl_first = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_rl_first;
        public static int meeting_room_menu_main_view_type_name = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_type_name;
        public static int meeting_room_menu_main_view_share_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_main_view_share_btn;
        public static int meeting_room_menu_participator_view_list_item_participator_img = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_participator_view_list_item_participator_img;
        public static int meeting_room_menu_participator_view_list_item_participator_name = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_participator_view_list_item_participator_name;
        public static int meeting_room_menu_participator_view_list_item_participator_account_id = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_participator_view_list_item_participator_account_id;
        public static int meeting_room_menu_participator_view_list_item_add_to_txl_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_participator_view_list_item_add_to_txl_btn;
        public static int meeting_room_menu_participators_view_listview = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_participators_view_listview;
        public static int meeting_room_menu_participators_view_lock_icon = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_participators_view_lock_icon;
        public static int meeting_room_participatorcount = cn.obvolor.jmeetingsdk1.R.id.meeting_room_participatorcount;
        public static int meeting_room_menu_participators_view_participator_count = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_participators_view_participator_count;
        public static int menu_episode_btn = cn.obvolor.jmeetingsdk1.R.id.menu_episode_btn;
        public static int meeting_room_menu_view = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_view;
        public static int speak_mic_btn = cn.obvolor.jmeetingsdk1.R.id.speak_mic_btn;
        public static int speak_mic_img = cn.obvolor.jmeetingsdk1.R.id.speak_mic_img;
        public static int speak_mic_name = cn.obvolor.jmeetingsdk1.R.id.speak_mic_name;
        public static int speak_name_titile = cn.obvolor.jmeetingsdk1.R.id.speak_name_titile;
        public static int meeting_room_message_reminder_view = cn.obvolor.jmeetingsdk1.R.id.meeting_room_message_reminder_view;
        public static int speaker_view_2 = cn.obvolor.jmeetingsdk1.R.id.speaker_view_2;
        public static int mic1_name_titile = cn.obvolor.jmeetingsdk1.R.id.mic1_name_titile;
        public static int mic2_name_titile = cn.obvolor.jmeetingsdk1.R.id.mic2_name_titile;
        public static int speaker_view_3 = cn.obvolor.jmeetingsdk1.R.id.speaker_view_3;
        public static int speaker_view_1 = cn.obvolor.jmeetingsdk1.R.id.speaker_view_1;
        public static int meeting_room_no_speaker_img = cn.obvolor.jmeetingsdk1.R.id.meeting_room_no_speaker_img;
        public static int meeting_room_no_speaker_textview = cn.obvolor.jmeetingsdk1.R.id.meeting_room_no_speaker_textview;
        public static int meeting_room_menu_set_speaker_view_title = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_set_speaker_view_title;
        public static int meeting_room_menu_set_speaker_type_img = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_set_speaker_type_img;
        public static int meeting_room_menu_set_speaker_img = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_set_speaker_img;
        public static int meeting_room_menu_set_speaker_name = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_set_speaker_name;
        public static int meeting_room_menu_set_speaker_account_id = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_set_speaker_account_id;
        public static int meeting_room_menu_set_speaker_btn = cn.obvolor.jmeetingsdk1.R.id.meeting_room_menu_set_speaker_btn;
        public static int micNameLinear = cn.obvolor.jmeetingsdk1.R.id.micNameLinear;
        public static int notice_send_btn = cn.obvolor.jmeetingsdk1.R.id.notice_send_btn;
        public static int toast_txt = cn.obvolor.jmeetingsdk1.R.id.toast_txt;
        public static int msgIcon = cn.obvolor.jmeetingsdk1.R.id.msgIcon;
        public static int msgLinearLayout = cn.obvolor.jmeetingsdk1.R.id.msgLinearLayout;
        public static int msgTextView = cn.obvolor.jmeetingsdk1.R.id.msgTextView;
        public static int msg_noSend = cn.obvolor.jmeetingsdk1.R.id.msg_noSend;
        public static int qn_operate_dialog_layout = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_layout;
        public static int qn_operate_dialog_title = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_title;
        public static int qn_operate_dialog_title_line = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_title_line;
        public static int qn_operate_dialog_body_parent = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_body_parent;
        public static int qn_operate_dialog_body_2 = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_body_2;
        public static int qn_operate_dialog_edit_name = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_edit_name;
        public static int qn_operate_dialog_share_body = cn.obvolor.jmeetingsdk1.R.id.qn_operate_dialog_share_body;
        public static int qn_live_share_dialog_cancle = cn.obvolor.jmeetingsdk1.R.id.qn_live_share_dialog_cancle;
        public static int qn_live_share_line = cn.obvolor.jmeetingsdk1.R.id.qn_live_share_line;
        public static int qn_operae_dialog_center_button = cn.obvolor.jmeetingsdk1.R.id.qn_operae_dialog_center_button;
        public static int qn_operae_dialog_left_button = cn.obvolor.jmeetingsdk1.R.id.qn_operae_dialog_left_button;
        public static int qn_operae_dialog_right_button = cn.obvolor.jmeetingsdk1.R.id.qn_operae_dialog_right_button;
        public static int receive_imag = cn.obvolor.jmeetingsdk1.R.id.receive_imag;
        public static int receive_message = cn.obvolor.jmeetingsdk1.R.id.receive_message;
        public static int receive_time = cn.obvolor.jmeetingsdk1.R.id.receive_time;
        public static int round = cn.obvolor.jmeetingsdk1.R.id.round;
        public static int send_imag = cn.obvolor.jmeetingsdk1.R.id.send_imag;
        public static int send_message = cn.obvolor.jmeetingsdk1.R.id.send_message;
        public static int send_time = cn.obvolor.jmeetingsdk1.R.id.send_time;
        public static int video_tip_layout = cn.obvolor.jmeetingsdk1.R.id.video_tip_layout;
        public static int video_tip_content = cn.obvolor.jmeetingsdk1.R.id.video_tip_content;
        public static int operate_dialog_pic_bg_sec = cn.obvolor.jmeetingsdk1.R.id.operate_dialog_pic_bg_sec;
        public static int operate_dialog_pic_bg_round = cn.obvolor.jmeetingsdk1.R.id.operate_dialog_pic_bg_round;
        public static int scrollview = cn.obvolor.jmeetingsdk1.R.id.scrollview;
        public static int tip_layout = cn.obvolor.jmeetingsdk1.R.id.tip_layout;
        public static int tip_content = cn.obvolor.jmeetingsdk1.R.id.tip_content;
        public static int qosInfoTitle = cn.obvolor.jmeetingsdk1.R.id.qosInfoTitle;
        public static int qos_info_img = cn.obvolor.jmeetingsdk1.R.id.qos_info_img;
    }

    /**
     * @note dimen资源id
     */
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
