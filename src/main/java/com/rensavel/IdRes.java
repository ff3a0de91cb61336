/*
 * Holds 163 int constants for code that needs one of these identifiers as a plain number; there
 * are no methods and no state beyond the values. Each name carries its value in hexadecimal after
 * the prefix: id_7f090019 is 0x7f090019, which is 2131296256 + 0x19 (25) = 2131296281. Every value
 * lies between 0x7f090000 (2131296256) and 0x7f0900a2 (2131296418). The high 16 bits, 0x7f09, are
 * therefore shared by the whole class and differ from the 0x7f03 and 0x7f0a blocks of the sibling
 * classes, which keeps their numbers apart.
 */
package com.rensavel;

/**
 * All fields are compile-time constants, so javac inlines them into readers and they can serve as
 * switch case labels. A caller sees a changed value only after it is recompiled, and two equal
 * values here would clash as labels in one switch.
 */
public final class IdRes
{
/**
 * Fields are not in numeric order, so finding the name for a given number means searching the
 * whole list rather than counting from the top.
 */
public static final int id_7f090019=2131296281;
public static final int id_7f090017=2131296279;
public static final int id_7f090013=2131296275;
/**
 * 0x9c = 156, so 2131296256 + 156 = 2131296412; the two lines after it, 0x9a and 0x9b, sit just
 * below it numerically.
 */
public static final int id_7f09009c=2131296412;
public static final int id_7f09009a=2131296410;
public static final int id_7f09009b=2131296411;
public static final int id_7f090018=2131296280;
public static final int id_7f090012=2131296274;
public static final int id_7f090016=2131296278;
public static final int id_7f090014=2131296276;
public static final int id_7f09009d=2131296413;
public static final int id_7f09009e=2131296414;
public static final int id_7f090015=2131296277;
public static final int id_7f090009=2131296265;
public static final int id_7f09000a=2131296266;
public static final int id_7f090001=2131296257;
/**
 * Largest value in the class: 0xa2 = 162, giving 2131296418.
 */
public static final int id_7f0900a2=2131296418;
public static final int id_7f0900a1=2131296417;
public static final int id_7f0900a0=2131296416;
public static final int id_7f09009f=2131296415;
/**
 * To convert a name, take its last two hex digits: 0x71 = 7 × 16 + 1 = 113, and 2131296256 + 113 =
 * 2131296369.
 */
public static final int id_7f090071=2131296369;
public static final int id_7f090073=2131296371;
public static final int id_7f090080=2131296384;
public static final int id_7f090072=2131296370;
public static final int id_7f090076=2131296374;
public static final int id_7f090078=2131296376;
public static final int id_7f090077=2131296375;
public static final int id_7f090079=2131296377;
public static final int id_7f09007b=2131296379;
public static final int id_7f090074=2131296372;
public static final int id_7f090075=2131296373;
public static final int id_7f09007a=2131296378;
public static final int id_7f09007c=2131296380;
public static final int id_7f09006e=2131296366;
public static final int id_7f090070=2131296368;
public static final int id_7f09006c=2131296364;
public static final int id_7f09007e=2131296382;
public static final int id_7f09006d=2131296365;
public static final int id_7f09006b=2131296363;
public static final int id_7f09007d=2131296381;
public static final int id_7f09007f=2131296383;
public static final int id_7f090004=2131296260;
public static final int id_7f09006a=2131296362;
public static final int id_7f09006f=2131296367;
public static final int id_7f090095=2131296405;
public static final int id_7f090097=2131296407;
public static final int id_7f090099=2131296409;
public static final int id_7f090094=2131296404;
public static final int id_7f090096=2131296406;
public static final int id_7f090098=2131296408;
/**
 * 0x44 = 68 gives 2131296324; the same offset in AttrRes, attr_7f030044, is a different number,
 * 2130903108, because the high bits differ.
 */
public static final int id_7f090044=2131296324;
public static final int id_7f090042=2131296322;
public static final int id_7f090040=2131296320;
public static final int id_7f090041=2131296321;
public static final int id_7f090043=2131296323;
public static final int id_7f090045=2131296325;
public static final int id_7f09003f=2131296319;
public static final int id_7f090046=2131296326;
public static final int id_7f090047=2131296327;
public static final int id_7f09003e=2131296318;
public static final int id_7f090056=2131296342;
public static final int id_7f09004b=2131296331;
public static final int id_7f090057=2131296343;
public static final int id_7f090058=2131296344;
public static final int id_7f090059=2131296345;
public static final int id_7f09005c=2131296348;
public static final int id_7f09004d=2131296333;
public static final int id_7f09004e=2131296334;
public static final int id_7f09004f=2131296335;
public static final int id_7f090050=2131296336;
public static final int id_7f090051=2131296337;
public static final int id_7f09005a=2131296346;
public static final int id_7f09005b=2131296347;
public static final int id_7f090053=2131296339;
public static final int id_7f090054=2131296340;
public static final int id_7f090055=2131296341;
public static final int id_7f09004c=2131296332;
public static final int id_7f090052=2131296338;
public static final int id_7f09004a=2131296330;
public static final int id_7f090048=2131296328;
public static final int id_7f090049=2131296329;
/**
 * 0x67 = 6 × 16 + 7 = 103, so the value is 2131296256 + 103 = 2131296359.
 */
public static final int id_7f090067=2131296359;
public static final int id_7f090066=2131296358;
public static final int id_7f090063=2131296355;
public static final int id_7f09005e=2131296350;
public static final int id_7f090062=2131296354;
public static final int id_7f090064=2131296356;
public static final int id_7f09005f=2131296351;
public static final int id_7f090065=2131296357;
public static final int id_7f090060=2131296352;
public static final int id_7f09005d=2131296349;
public static final int id_7f090061=2131296353;
/**
 * 0x2a = 42 gives 2131296298; the block ends before 0x7f0a0000 (2131361792), where the LayoutRes
 * values begin.
 */
public static final int id_7f09002a=2131296298;
public static final int id_7f09002b=2131296299;
public static final int id_7f09002c=2131296300;
public static final int id_7f090028=2131296296;
public static final int id_7f090029=2131296297;
public static final int id_7f090027=2131296295;
public static final int id_7f090023=2131296291;
public static final int id_7f090030=2131296304;
public static final int id_7f09002f=2131296303;
public static final int id_7f09002e=2131296302;
public static final int id_7f09002d=2131296301;
public static final int id_7f090068=2131296360;
public static final int id_7f090069=2131296361;
public static final int id_7f090037=2131296311;
public static final int id_7f090032=2131296306;
public static final int id_7f090026=2131296294;
public static final int id_7f090024=2131296292;
public static final int id_7f090025=2131296293;
public static final int id_7f090034=2131296308;
public static final int id_7f090036=2131296310;
public static final int id_7f090035=2131296309;
public static final int id_7f090033=2131296307;
/**
 * 0x1d = 29 gives 2131296285, which falls between id_7f09001c, listed above, and id_7f09001e,
 * listed below.
 */
public static final int id_7f09001d=2131296285;
public static final int id_7f090003=2131296259;
public static final int id_7f09003d=2131296317;
public static final int id_7f09001a=2131296282;
public static final int id_7f09001b=2131296283;
public static final int id_7f09001c=2131296284;
public static final int id_7f090038=2131296312;
public static final int id_7f09003c=2131296316;
public static final int id_7f090039=2131296313;
public static final int id_7f09003a=2131296314;
public static final int id_7f09003b=2131296315;
public static final int id_7f090031=2131296305;
public static final int id_7f09001e=2131296286;
public static final int id_7f090020=2131296288;
public static final int id_7f09001f=2131296287;
public static final int id_7f090022=2131296290;
public static final int id_7f090021=2131296289;
/**
 * 0x85 = 8 × 16 + 5 = 133, so 2131296256 + 133 = 2131296389.
 */
public static final int id_7f090085=2131296389;
public static final int id_7f090087=2131296391;
public static final int id_7f090081=2131296385;
public static final int id_7f090084=2131296388;
public static final int id_7f090083=2131296387;
public static final int id_7f090086=2131296390;
public static final int id_7f090082=2131296386;
public static final int id_7f090007=2131296263;
public static final int id_7f09000c=2131296268;
/**
 * Smallest value: offset 0, so it equals the block base 2131296256 exactly.
 */
public static final int id_7f090000=2131296256;
public static final int id_7f09000e=2131296270;
public static final int id_7f09000b=2131296267;
public static final int id_7f090006=2131296262;
public static final int id_7f09000d=2131296269;
/**
 * 0x90 = 144, so 2131296400.
 */
public static final int id_7f090090=2131296400;
public static final int id_7f09008f=2131296399;
public static final int id_7f090093=2131296403;
public static final int id_7f090091=2131296401;
public static final int id_7f09008e=2131296398;
public static final int id_7f09008d=2131296397;
public static final int id_7f090092=2131296402;
public static final int id_7f090088=2131296392;
public static final int id_7f090089=2131296393;
public static final int id_7f09008b=2131296395;
public static final int id_7f09008c=2131296396;
public static final int id_7f09008a=2131296394;
public static final int id_7f090011=2131296273;
public static final int id_7f090010=2131296272;
public static final int id_7f090008=2131296264;
public static final int id_7f090002=2131296258;
public static final int id_7f090005=2131296261;
/**
 * Final line: 0x0f = 15 gives 2131296271; a low number closing the list shows that position here
 * says nothing about the value.
 */
public static final int id_7f09000f=2131296271;
}
