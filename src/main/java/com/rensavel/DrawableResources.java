/*
 * Declares a table of 143 named int constants whose values run from 2130837504 to 2130837646 with
 * no gap and no repeat, so other code can name each number instead of writing the literal. The
 * class has no methods and no mutable state. Every field is a compile-time constant, so javac
 * copies its value into each class that reads it, and a value changed here reaches those classes
 * only when they are rebuilt too. Fields are declared in runs that are not in numeric order, and
 * that order has no effect on any value.
 */
package com.rensavel;

/**
 * Final, so it cannot be subclassed. No constructor is written, so Java supplies a default public
 * one, but an instance would carry nothing because every member is static.
 */
public final class DrawableResources {
    /**
     * Each name ends in the hexadecimal form of its own value: 0x7f02001a is 0x7f020000
     * (2130837504) plus 0x1a (26), which gives 2130837530. This field opens a run of 26
     * consecutive values, 0x1a through 0x33, each one greater than the last. A value edited
     * without its name would break this match.
     */
    public static final int drawable_7f02001a = 2130837530;
    public static final int drawable_7f02001b = 2130837531;
    public static final int drawable_7f02001c = 2130837532;
    public static final int drawable_7f02001d = 2130837533;
    public static final int drawable_7f02001e = 2130837534;
    public static final int drawable_7f02001f = 2130837535;
    public static final int drawable_7f020020 = 2130837536;
    public static final int drawable_7f020021 = 2130837537;
    public static final int drawable_7f020022 = 2130837538;
    public static final int drawable_7f020023 = 2130837539;
    public static final int drawable_7f020024 = 2130837540;
    public static final int drawable_7f020025 = 2130837541;
    public static final int drawable_7f020026 = 2130837542;
    public static final int drawable_7f020027 = 2130837543;
    public static final int drawable_7f020028 = 2130837544;
    public static final int drawable_7f020029 = 2130837545;
    public static final int drawable_7f02002a = 2130837546;
    public static final int drawable_7f02002b = 2130837547;
    public static final int drawable_7f02002c = 2130837548;
    public static final int drawable_7f02002d = 2130837549;
    public static final int drawable_7f02002e = 2130837550;
    public static final int drawable_7f02002f = 2130837551;
    public static final int drawable_7f020030 = 2130837552;
    public static final int drawable_7f020031 = 2130837553;
    public static final int drawable_7f020032 = 2130837554;
    public static final int drawable_7f020033 = 2130837555;
    /**
     * Lowest value in the table, 0x7f020000 or 2130837504, declared between runs rather than
     * first. With a top byte of 0x7f, every value here stays below Integer.MAX_VALUE (2147483647),
     * so all are positive ints.
     */
    public static final int drawable_7f020000 = 2130837504;
    /**
     * Run of 26 values from 0x4e to 0x67 (2130837582 to 2130837607), declared ahead of the 0x34 to
     * 0x4d run that comes before it numerically.
     */
    public static final int drawable_7f02004e = 2130837582;
    public static final int drawable_7f02004f = 2130837583;
    public static final int drawable_7f020050 = 2130837584;
    public static final int drawable_7f020051 = 2130837585;
    public static final int drawable_7f020052 = 2130837586;
    public static final int drawable_7f020053 = 2130837587;
    public static final int drawable_7f020054 = 2130837588;
    public static final int drawable_7f020055 = 2130837589;
    public static final int drawable_7f020056 = 2130837590;
    public static final int drawable_7f020057 = 2130837591;
    public static final int drawable_7f020058 = 2130837592;
    public static final int drawable_7f020059 = 2130837593;
    public static final int drawable_7f02005a = 2130837594;
    public static final int drawable_7f02005b = 2130837595;
    public static final int drawable_7f02005c = 2130837596;
    public static final int drawable_7f02005d = 2130837597;
    public static final int drawable_7f02005e = 2130837598;
    public static final int drawable_7f02005f = 2130837599;
    public static final int drawable_7f020060 = 2130837600;
    public static final int drawable_7f020061 = 2130837601;
    public static final int drawable_7f020062 = 2130837602;
    public static final int drawable_7f020063 = 2130837603;
    public static final int drawable_7f020064 = 2130837604;
    public static final int drawable_7f020065 = 2130837605;
    public static final int drawable_7f020066 = 2130837606;
    public static final int drawable_7f020067 = 2130837607;
    /**
     * Run of 26 values from 0x34 to 0x4d (2130837556 to 2130837581), filling the gap between the
     * 0x33 and 0x4e entries declared above.
     */
    public static final int drawable_7f020034 = 2130837556;
    public static final int drawable_7f020035 = 2130837557;
    public static final int drawable_7f020036 = 2130837558;
    public static final int drawable_7f020037 = 2130837559;
    public static final int drawable_7f020038 = 2130837560;
    public static final int drawable_7f020039 = 2130837561;
    public static final int drawable_7f02003a = 2130837562;
    public static final int drawable_7f02003b = 2130837563;
    public static final int drawable_7f02003c = 2130837564;
    public static final int drawable_7f02003d = 2130837565;
    public static final int drawable_7f02003e = 2130837566;
    public static final int drawable_7f02003f = 2130837567;
    public static final int drawable_7f020040 = 2130837568;
    public static final int drawable_7f020041 = 2130837569;
    public static final int drawable_7f020042 = 2130837570;
    public static final int drawable_7f020043 = 2130837571;
    public static final int drawable_7f020044 = 2130837572;
    public static final int drawable_7f020045 = 2130837573;
    public static final int drawable_7f020046 = 2130837574;
    public static final int drawable_7f020047 = 2130837575;
    public static final int drawable_7f020048 = 2130837576;
    public static final int drawable_7f020049 = 2130837577;
    public static final int drawable_7f02004a = 2130837578;
    public static final int drawable_7f02004b = 2130837579;
    public static final int drawable_7f02004c = 2130837580;
    public static final int drawable_7f02004d = 2130837581;
    /**
     * Second lone entry, 0x7f020001 (2130837505), one above the lowest value in the table.
     */
    public static final int drawable_7f020001 = 2130837505;
    /**
     * Run of 13 values from 0x82 (2130837634) to 0x8e; its last field, 2130837646, is the highest
     * in the table.
     */
    public static final int drawable_7f020082 = 2130837634;
    public static final int drawable_7f020083 = 2130837635;
    public static final int drawable_7f020084 = 2130837636;
    public static final int drawable_7f020085 = 2130837637;
    public static final int drawable_7f020086 = 2130837638;
    public static final int drawable_7f020087 = 2130837639;
    public static final int drawable_7f020088 = 2130837640;
    public static final int drawable_7f020089 = 2130837641;
    public static final int drawable_7f02008a = 2130837642;
    public static final int drawable_7f02008b = 2130837643;
    public static final int drawable_7f02008c = 2130837644;
    public static final int drawable_7f02008d = 2130837645;
    public static final int drawable_7f02008e = 2130837646;
    /**
     * Run of 26 values from 0x68 to 0x81 (2130837608 to 2130837633), which fits between the 0x67
     * and 0x82 entries declared earlier.
     */
    public static final int drawable_7f020068 = 2130837608;
    public static final int drawable_7f020069 = 2130837609;
    public static final int drawable_7f02006a = 2130837610;
    public static final int drawable_7f02006b = 2130837611;
    public static final int drawable_7f02006c = 2130837612;
    public static final int drawable_7f02006d = 2130837613;
    public static final int drawable_7f02006e = 2130837614;
    public static final int drawable_7f02006f = 2130837615;
    public static final int drawable_7f020070 = 2130837616;
    public static final int drawable_7f020071 = 2130837617;
    public static final int drawable_7f020072 = 2130837618;
    public static final int drawable_7f020073 = 2130837619;
    public static final int drawable_7f020074 = 2130837620;
    public static final int drawable_7f020075 = 2130837621;
    public static final int drawable_7f020076 = 2130837622;
    public static final int drawable_7f020077 = 2130837623;
    public static final int drawable_7f020078 = 2130837624;
    public static final int drawable_7f020079 = 2130837625;
    public static final int drawable_7f02007a = 2130837626;
    public static final int drawable_7f02007b = 2130837627;
    public static final int drawable_7f02007c = 2130837628;
    public static final int drawable_7f02007d = 2130837629;
    public static final int drawable_7f02007e = 2130837630;
    public static final int drawable_7f02007f = 2130837631;
    public static final int drawable_7f020080 = 2130837632;
    public static final int drawable_7f020081 = 2130837633;
    /**
     * Last run: 24 values from 0x02 to 0x19 (2130837506 to 2130837529). With it, the runs cover
     * 0x00 to 0x8e exactly: 26+1+26+26+1+13+26+24 = 143 fields for 143 numbers. A new field given
     * any number from 2130837504 to 2130837646 would therefore repeat an existing value.
     */
    public static final int drawable_7f020002 = 2130837506;
    public static final int drawable_7f020003 = 2130837507;
    public static final int drawable_7f020004 = 2130837508;
    public static final int drawable_7f020005 = 2130837509;
    public static final int drawable_7f020006 = 2130837510;
    public static final int drawable_7f020007 = 2130837511;
    public static final int drawable_7f020008 = 2130837512;
    public static final int drawable_7f020009 = 2130837513;
    public static final int drawable_7f02000a = 2130837514;
    public static final int drawable_7f02000b = 2130837515;
    public static final int drawable_7f02000c = 2130837516;
    public static final int drawable_7f02000d = 2130837517;
    public static final int drawable_7f02000e = 2130837518;
    public static final int drawable_7f02000f = 2130837519;
    public static final int drawable_7f020010 = 2130837520;
    public static final int drawable_7f020011 = 2130837521;
    public static final int drawable_7f020012 = 2130837522;
    public static final int drawable_7f020013 = 2130837523;
    public static final int drawable_7f020014 = 2130837524;
    public static final int drawable_7f020015 = 2130837525;
    public static final int drawable_7f020016 = 2130837526;
    public static final int drawable_7f020017 = 2130837527;
    public static final int drawable_7f020018 = 2130837528;
    public static final int drawable_7f020019 = 2130837529;
}
