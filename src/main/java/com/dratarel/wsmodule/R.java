package com.dratarel.wsmodule;

public final class R {
    private R() {}

    public static final class raw {
        public static final int client_side_cache_config = 0x7f110000;
        public static final int valuephone_exceptions = 0x7f110005;

        private raw() {}
    }

    public static final class string {
        public static final int activation_url = 0x7f120369;
        public static final int app_name = 0x7f120377;
        public static final int app_name_nto = 0x7f120378;
        public static final int app_name_old_edk = 0x7f120379;
        public static final int app_name_old_lidl = 0x7f12037a;
        public static final int app_name_old_marktkauf = 0x7f12037b;
        public static final int app_name_old_nto = 0x7f12037c;
        public static final int app_name_old_slm = 0x7f12037d;
        public static final int app_name_old_tsg = 0x7f12037e;
        public static final int change_data = 0x7f120382;
        public static final int checkver_url_beta = 0x7f120385;
        public static final int checkver_url_external_1_golive = 0x7f120386;
        public static final int checkver_url_external_1_staging = 0x7f120387;
        public static final int checkver_url_golive = 0x7f120388;
        public static final int checkver_url_internal = 0x7f120389;
        public static final int checkver_url_staging = 0x7f12038a;
        public static final int checkver_url_testing = 0x7f12038b;
        public static final int content_url = 0x7f12039f;
        public static final int dbname_dionwired = 0x7f1203a1;
        public static final int dbname_edk = 0x7f1203a2;
        public static final int dbname_game = 0x7f1203a3;
        public static final int dbname_lidl = 0x7f1203a4;
        public static final int dbname_marktkauf = 0x7f1203a5;
        public static final int dbname_nto = 0x7f1203a6;
        public static final int dbname_slm = 0x7f1203a7;
        public static final int dbname_tsg = 0x7f1203a8;
        public static final int dbversion_dionwired = 0x7f1203a9;
        public static final int dbversion_edk = 0x7f1203aa;
        public static final int dbversion_game = 0x7f1203ab;
        public static final int dbversion_lidl = 0x7f1203ac;
        public static final int dbversion_marktkauf = 0x7f1203ad;
        public static final int dbversion_nto = 0x7f1203ae;
        public static final int dbversion_slm = 0x7f1203af;
        public static final int dbversion_tsg = 0x7f1203b0;
        public static final int enable_push_soapfault = 0x7f1204a5;
        public static final int enable_push_usermessage = 0x7f1204a6;
        public static final int faq_url_de = 0x7f1204ac;
        public static final int faq_url_en = 0x7f1204ad;
        public static final int faq_url_payment_de = 0x7f1204ae;
        public static final int faq_url_payment_en = 0x7f1204af;
        public static final int forgot_password = 0x7f1204b6;
        public static final int imprint_language = 0x7f1204c3;
        public static final int missing_tags = 0x7f120e3b;
        public static final int newsletter_url = 0x7f120e3d;
        public static final int now_id_prefix = 0x7f120e40;
        public static final int policy_de = 0x7f120e59;
        public static final int policy_en = 0x7f120e5a;
        public static final int policy_language = 0x7f120e5b;
        public static final int policy_payment_concardis_de = 0x7f120e5c;
        public static final int policy_payment_concardis_en = 0x7f120e5d;
        public static final int policy_payment_dpz_de = 0x7f120e5e;
        public static final int policy_payment_dpz_en = 0x7f120e5f;
        public static final int policy_payment_torroro_de = 0x7f120e60;
        public static final int policy_payment_torroro_en = 0x7f120e61;
        public static final int policy_payment_paypal_de = 0x7f120e62;
        public static final int policy_payment_paypal_en = 0x7f120e63;
        public static final int terms_of_use_de = 0x7f120ead;
        public static final int terms_of_use_en = 0x7f120eae;
        public static final int terms_of_use_payment_concardis_de = 0x7f120eaf;
        public static final int terms_of_use_payment_concardis_en = 0x7f120eb0;
        public static final int terms_of_use_payment_dpz_de = 0x7f120eb1;
        public static final int terms_of_use_payment_dpz_en = 0x7f120eb2;
        public static final int terms_of_use_payment_torroro_de = 0x7f120eb3;
        public static final int terms_of_use_payment_torroro_en = 0x7f120eb4;
        public static final int terms_of_use_payment_paypal_de = 0x7f120eb5;
        public static final int terms_of_use_payment_paypal_en = 0x7f120eb6;

        private string() {}
    }
}
