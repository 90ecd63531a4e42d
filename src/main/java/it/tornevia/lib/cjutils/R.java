package it.tornevia.lib.cjutils;

public final class R {
    private R() {}
    public static final class string {
        private string() {}
        public static int aggressive_power_save_confirm_message = 2131755046;
        public static int aggressive_power_save_continue_message = 2131755047;
        public static int best_graphics = 2131755073;
        public static int power = 2131755356;
        public static int power_aggressive = 2131755357;
        public static int reset = 2131755367;
        public static int reset_confirm_message = 2131755371;
        public static int reset_continue_message = 2131755372;
        public static int sensors = 2131755404;
    }
}
