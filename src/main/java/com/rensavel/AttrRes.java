/*
 * Holds 69 int constants, one per field, for code that needs one of these identifiers as a plain
 * number; there are no methods and no other state. Each name spells its value in hexadecimal after
 * the prefix, so attr_7f030000 holds 0x7f030000, which is 2130903040. Every following line is
 * exactly one higher, ending at 0x7f030044 = 2130903108. The shared high 16 bits, 0x7f03, keep
 * these values apart from the 0x7f09 and 0x7f0a blocks in the sibling classes.
 */
package com.rensavel;

/**
 * All fields are compile-time constants, so javac copies them into every class that reads them; a
 * changed value reaches a caller only after that caller is recompiled.
 */
public final class AttrRes
{
/**
 * Base of the run at offset 0; the run has no gaps or repeats, so offset n maps to 2130903040 + n.
 */
public static final int attr_7f030000=2130903040;
public static final int attr_7f030001=2130903041;
public static final int attr_7f030002=2130903042;
public static final int attr_7f030003=2130903043;
public static final int attr_7f030004=2130903044;
public static final int attr_7f030005=2130903045;
public static final int attr_7f030006=2130903046;
public static final int attr_7f030007=2130903047;
public static final int attr_7f030008=2130903048;
public static final int attr_7f030009=2130903049;
public static final int attr_7f03000a=2130903050;
public static final int attr_7f03000b=2130903051;
public static final int attr_7f03000c=2130903052;
public static final int attr_7f03000d=2130903053;
public static final int attr_7f03000e=2130903054;
public static final int attr_7f03000f=2130903055;
public static final int attr_7f030010=2130903056;
public static final int attr_7f030011=2130903057;
public static final int attr_7f030012=2130903058;
public static final int attr_7f030013=2130903059;
public static final int attr_7f030014=2130903060;
public static final int attr_7f030015=2130903061;
public static final int attr_7f030016=2130903062;
public static final int attr_7f030017=2130903063;
public static final int attr_7f030018=2130903064;
public static final int attr_7f030019=2130903065;
public static final int attr_7f03001a=2130903066;
public static final int attr_7f03001b=2130903067;
public static final int attr_7f03001c=2130903068;
public static final int attr_7f03001d=2130903069;
public static final int attr_7f03001e=2130903070;
public static final int attr_7f03001f=2130903071;
public static final int attr_7f030020=2130903072;
public static final int attr_7f030021=2130903073;
/**
 * 0x22 = 2 × 16 + 2 = 34, and 2130903040 + 34 = 2130903074.
 */
public static final int attr_7f030022=2130903074;
public static final int attr_7f030023=2130903075;
public static final int attr_7f030024=2130903076;
public static final int attr_7f030025=2130903077;
public static final int attr_7f030026=2130903078;
public static final int attr_7f030027=2130903079;
public static final int attr_7f030028=2130903080;
public static final int attr_7f030029=2130903081;
public static final int attr_7f03002a=2130903082;
public static final int attr_7f03002b=2130903083;
public static final int attr_7f03002c=2130903084;
public static final int attr_7f03002d=2130903085;
public static final int attr_7f03002e=2130903086;
public static final int attr_7f03002f=2130903087;
public static final int attr_7f030030=2130903088;
public static final int attr_7f030031=2130903089;
public static final int attr_7f030032=2130903090;
public static final int attr_7f030033=2130903091;
public static final int attr_7f030034=2130903092;
public static final int attr_7f030035=2130903093;
public static final int attr_7f030036=2130903094;
public static final int attr_7f030037=2130903095;
public static final int attr_7f030038=2130903096;
public static final int attr_7f030039=2130903097;
public static final int attr_7f03003a=2130903098;
public static final int attr_7f03003b=2130903099;
public static final int attr_7f03003c=2130903100;
public static final int attr_7f03003d=2130903101;
public static final int attr_7f03003e=2130903102;
public static final int attr_7f03003f=2130903103;
public static final int attr_7f030040=2130903104;
public static final int attr_7f030041=2130903105;
public static final int attr_7f030042=2130903106;
public static final int attr_7f030043=2130903107;
/**
 * Offset 0x44 = 68 is the last one taken, so the next free value in the run is 0x7f030045 =
 * 2130903109.
 */
public static final int attr_7f030044=2130903108;
}
