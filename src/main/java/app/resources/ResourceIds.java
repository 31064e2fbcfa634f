/*
 * Provides shared lookup data and has no methods: public static int fields that each hold a
 * zero-based position, and public static int arrays whose entries are attribute ids. A reader
 * pairs one array with an index field to pick an entry. Each index therefore only makes sense
 * against the array it counts within, and no field here records which array that is. Nothing is
 * final, so every field and every array reference is shared, mutable state, and all readers see
 * its current value. Fields declared without an initializer start at 0, which is the first
 * position.
 */
package app.resources;

// Styleable attribute id arrays and the indexes of attributes within them.
public final class ResourceIds {
   /**
    * A1Value is neither final nor a compile-time constant. It therefore cannot be used as a switch
    * case label, and each read returns its current value, so assigning to it anywhere moves the
    * position that every later reader uses. Its value 1 selects the second entry, which requires
    * an array of at least two entries.
    */
   public static int A1Value = 1;
   public static int A2Value = 10;
   public static int A3Value = 12;
   /**
    * A4Value repeats the 1 held by A1Value. Repeats are expected rather than conflicting, because
    * each index counts positions within its own array, so equal numbers can select different
    * attribute ids. For example, position 1 is 2130968661 in aAttrs but 16843161 in iAttrs.
    */
   public static int A4Value = 1;
   /**
    * With no initializer, Java sets this field to 0 during class initialization. Here 0 is a real
    * position, the first entry, and not a marker for an absent value. Used with dAttrs or zAttrs,
    * which have no entries, it throws ArrayIndexOutOfBoundsException.
    */
   public static int A6Value;
   public static int A7Value = 8;
   /**
    * An index of 62 is in range only for an array of at least 63 entries, such as Z2Attrs with 76
    * or r7Attrs with 72. Against a shorter array like aAttrs, which has 29 entries, reading
    * position 62 throws ArrayIndexOutOfBoundsException.
    */
   public static int A8Value = 62;
   public static int B0Value;
   public static int B1Value = 2;
   public static int B2Value = 11;
   public static int B3Value = 13;
   public static int B6Value = 1;
   public static int B7Value = 9;
   public static int B8Value = 63;
   public static int C0Value = 1;
   public static int C1Value = 3;
   public static int C2Value = 12;
   public static int C3Value = 14;
   public static int C6Value = 2;
   public static int C7Value = 10;
   public static int C8Value = 64;
   public static int D0Value = 3;
   public static int D1Value = 4;
   public static int D2Value = 15;
   public static int D3Value = 15;
   public static int D4Value;
   public static int D5Value;
   public static int D6Value = 3;
   public static int D7Value = 11;
   public static int D8Value = 65;
   public static int E0Value = 4;
   public static int E1Value = 5;
   public static int E2Value = 16;
   public static int E3Value = 16;
   public static int E4Value = 1;
   public static int E6Value = 4;
   public static int E7Value = 12;
   public static int E8Value = 66;
   public static int F0Value = 5;
   public static int F1Value = 6;
   public static int F3Value = 19;
   public static int F4Value = 2;
   public static int F6Value = 5;
   public static int F7Value = 13;
   public static int F8Value = 67;
   public static int GValue;
   public static int G0Value = 6;
   public static int G1Value = 7;
   public static int G2Value;
   public static int G3Value = 20;
   public static int G6Value = 6;
   public static int G7Value = 14;
   public static int G8Value = 68;
   public static int HValue = 1;
   public static int H0Value = 7;
   public static int H1Value = 8;
   public static int H3Value = 21;
   public static int H4Value;
   public static int H6Value = 7;
   public static int H7Value = 15;
   public static int H8Value = 69;
   public static int IValue = 2;
   public static int I0Value = 8;
   public static int I1Value = 9;
   public static int I4Value = 1;
   public static int I6Value = 8;
   public static int I7Value = 16;
   public static int I8Value = 70;
   public static int JValue = 3;
   public static int J0Value = 9;
   public static int J1Value = 10;
   public static int J3Value;
   public static int J4Value = 2;
   public static int J5Value;
   public static int J6Value = 9;
   public static int J7Value = 17;
   /**
    * J8Value holds 71, the largest index among these fields, so it needs an array of at least 72
    * entries. r7Attrs has exactly 72, which makes 71 its last position. Any array of 71 entries or
    * fewer throws ArrayIndexOutOfBoundsException on this index.
    */
   public static int J8Value = 71;
   public static int KValue = 4;
   public static int K0Value = 10;
   public static int K1Value = 11;
   public static int K3Value = 1;
   public static int K6Value = 10;
   public static int K7Value = 18;
   public static int LValue = 5;
   public static int L0Value = 11;
   public static int L1Value = 12;
   public static int L2Value;
   public static int L3Value = 2;
   public static int L6Value = 11;
   public static int L7Value = 19;
   public static int L8Value;
   public static int MValue = 6;
   public static int M0Value = 12;
   public static int M1Value = 13;
   public static int M2Value = 1;
   public static int M3Value = 3;
   public static int M4Value;
   public static int M6Value = 12;
   public static int M7Value = 20;
   /**
    * After L8Value defaults to 0, M8Value and N8Value continue at 1 and 2. The fields ending in 8
    * therefore do not form one unbroken run: A8Value through J8Value count from 62 to 71, while
    * these start again from the first position.
    */
   public static int M8Value = 1;
   public static int NValue = 7;
   public static int N0Value = 13;
   public static int N1Value = 14;
   public static int N2Value = 2;
   public static int N4Value = 1;
   public static int N5Value;
   public static int N6Value = 13;
   public static int N7Value = 21;
   public static int N8Value = 2;
   public static int OValue = 8;
   public static int O0Value = 14;
   public static int O1Value = 15;
   public static int O3Value = 1;
   public static int O4Value = 2;
   public static int O5Value = 1;
   public static int O6Value = 14;
   public static int O7Value = 22;
   public static int PValue = 9;
   public static int P0Value = 15;
   public static int P1Value = 16;
   public static int P3Value = 2;
   public static int P4Value = 3;
   public static int P5Value = 2;
   public static int P6Value = 15;
   public static int P7Value = 23;
   public static int QValue = 10;
   public static int Q0Value = 16;
   public static int Q1Value = 17;
   public static int Q3Value = 3;
   public static int Q4Value = 4;
   public static int Q5Value = 3;
   public static int Q6Value = 16;
   public static int Q7Value = 24;
   public static int RValue = 11;
   public static int R0Value = 17;
   public static int R1Value = 18;
   public static int R3Value = 4;
   public static int R5Value = 4;
   public static int R6Value = 17;
   public static int R7Value = 25;
   public static int S0Value = 18;
   public static int S1Value = 19;
   public static int S3Value = 6;
   public static int S5Value = 5;
   public static int S6Value = 18;
   public static int S7Value = 26;
   public static int T0Value = 19;
   public static int T1Value = 20;
   public static int T3Value = 7;
   public static int T5Value = 6;
   public static int T6Value = 19;
   public static int T7Value = 27;
   public static int U0Value = 20;
   public static int U1Value = 21;
   public static int U3Value = 8;
   public static int U5Value = 7;
   public static int U6Value = 20;
   public static int U7Value = 28;
   public static int VValue;
   public static int V0Value = 21;
   public static int V1Value = 22;
   public static int V3Value = 9;
   public static int V5Value = 8;
   public static int V6Value = 21;
   public static int V7Value = 29;
   public static int WValue = 1;
   public static int W0Value = 22;
   public static int W1Value = 23;
   public static int W5Value = 9;
   public static int W6Value = 22;
   public static int W7Value = 30;
   public static int XValue = 2;
   public static int X0Value = 23;
   public static int X3Value;
   public static int X6Value = 23;
   public static int X7Value = 31;
   public static int Y0Value = 24;
   public static int Y1Value;
   public static int Y3Value = 1;
   public static int Y6Value = 24;
   public static int Y7Value = 32;
   /**
    * ZValue, like GValue and VValue, is declared without a value and reads 0. Code that relies on
    * it must treat 0 as position zero, since nothing distinguishes a field meant to be 0 from one
    * that was never assigned.
    */
   public static int ZValue;
   public static int Z0Value = 25;
   public static int Z1Value = 1;
   public static int Z3Value = 2;
   public static int Z5Value = 2;
   public static int Z6Value = 25;
   public static int Z7Value = 33;
   public static int a0Value = 1;
   public static int a1Value = 26;
   public static int a4Value = 3;
   public static int a6Value = 3;
   /**
    * a7Value holds 26, the same as S7Value. Fields are declared in name order, not value order, so
    * the declaration order says nothing about which positions sit next to each other in any array.
    */
   public static int a7Value = 26;
   /**
    * From a8Value at 34 through z8Value at 59, each lowercase letter adds exactly one. When an id
    * is inserted into an array at position p, every entry from p onward moves up one, so every
    * index field counting within that array whose value is p or more must rise by one. With p =
    * 40, a field at 34 stays and one at 40 becomes 41.
    */
   public static int a8Value = 34;
   public static int b0Value = 2;
   public static int b1Value = 27;
   public static int b4Value = 4;
   public static int b5Value;
   public static int b6Value = 4;
   public static int b8Value = 35;
   public static int c0Value = 3;
   public static int c1Value = 28;
   public static int c4Value = 5;
   public static int c5Value = 1;
   public static int c6Value = 5;
   public static int c7Value;
   public static int c8Value = 36;
   public static int d0Value = 4;
   public static int d1Value = 29;
   public static int d4Value = 6;
   public static int d5Value = 2;
   public static int d6Value = 6;
   public static int d7Value = 1;
   public static int d8Value = 37;
   public static int e0Value = 5;
   public static int e1Value = 30;
   public static int e4Value = 7;
   public static int e5Value = 3;
   public static int e7Value = 2;
   public static int e8Value = 38;
   public static int f0Value = 6;
   public static int f1Value = 31;
   public static int f4Value = 8;
   public static int f5Value = 4;
   public static int f7Value = 3;
   public static int f8Value = 39;
   public static int g0Value = 7;
   public static int g1Value = 32;
   public static int g4Value = 9;
   public static int g7Value = 4;
   public static int g8Value = 40;
   public static int h0Value = 8;
   public static int h1Value = 33;
   public static int h3Value;
   public static int h5Value;
   public static int h6Value;
   public static int h7Value = 5;
   public static int h8Value = 41;
   public static int i0Value = 9;
   public static int i1Value = 34;
   public static int i3Value = 1;
   public static int i5Value = 1;
   public static int i6Value = 1;
   public static int i7Value = 6;
   public static int i8Value = 42;
   public static int j0Value = 10;
   public static int j1Value = 35;
   public static int j3Value = 2;
   public static int j4Value;
   public static int j5Value = 2;
   public static int j6Value = 2;
   public static int j7Value = 7;
   public static int j8Value = 43;
   public static int k0Value = 11;
   public static int k1Value = 36;
   public static int k3Value = 3;
   public static int k4Value = 1;
   public static int k5Value = 3;
   public static int k6Value = 3;
   public static int k7Value = 8;
   public static int k8Value = 44;
   public static int lValue;
   public static int l0Value = 12;
   public static int l1Value = 37;
   public static int l3Value = 4;
   public static int l4Value = 2;
   public static int l5Value = 4;
   public static int l6Value = 4;
   public static int l7Value = 9;
   public static int l8Value = 45;
   public static int mValue = 1;
   public static int m0Value = 13;
   public static int m1Value = 39;
   public static int m3Value = 5;
   public static int m4Value = 3;
   public static int m5Value = 5;
   public static int m6Value = 5;
   public static int m7Value = 10;
   public static int m8Value = 46;
   public static int nValue = 2;
   public static int n0Value = 14;
   public static int n1Value = 40;
   public static int n2Value;
   public static int n4Value = 4;
   public static int n5Value = 6;
   public static int n6Value = 6;
   public static int n7Value = 12;
   public static int n8Value = 47;
   public static int oValue = 3;
   public static int o0Value = 15;
   public static int o1Value = 41;
   public static int o2Value = 1;
   public static int o3Value;
   public static int o4Value = 6;
   public static int o5Value = 7;
   public static int o6Value = 7;
   public static int o7Value = 14;
   public static int o8Value = 48;
   public static int pValue = 4;
   public static int p0Value = 16;
   public static int p3Value = 1;
   public static int p4Value = 7;
   public static int p5Value = 8;
   public static int p6Value = 8;
   public static int p8Value = 49;
   public static int qValue = 5;
   public static int q0Value = 17;
   public static int q2Value;
   public static int q3Value = 2;
   public static int q4Value = 8;
   public static int q5Value = 9;
   public static int q6Value = 9;
   public static int q7Value;
   public static int q8Value = 50;
   public static int rValue = 6;
   public static int r0Value = 18;
   public static int r2Value = 1;
   public static int r3Value = 3;
   public static int r4Value = 9;
   public static int r5Value = 10;
   public static int r8Value = 51;
   public static int sValue = 7;
   public static int s0Value = 19;
   public static int s1Value;
   public static int s2Value = 2;
   public static int s3Value = 4;
   public static int s4Value = 10;
   public static int s5Value = 11;
   public static int s7Value;
   public static int s8Value = 52;
   public static int tValue = 8;
   public static int t0Value = 20;
   public static int t1Value = 1;
   public static int t2Value = 3;
   public static int t3Value = 5;
   public static int t5Value = 12;
   public static int t7Value = 1;
   public static int t8Value = 53;
   public static int u0Value = 21;
   public static int u2Value = 4;
   public static int u3Value = 6;
   public static int u5Value = 13;
   public static int u7Value = 2;
   public static int u8Value = 54;
   public static int v0Value = 23;
   public static int v1Value;
   public static int v2Value = 5;
   public static int v3Value = 7;
   public static int v7Value = 3;
   public static int v8Value = 55;
   public static int wValue;
   public static int w1Value = 1;
   public static int w2Value = 6;
   public static int w3Value = 8;
   public static int w4Value;
   public static int w7Value = 4;
   public static int w8Value = 56;
   public static int xValue = 1;
   public static int x1Value = 2;
   public static int x2Value = 7;
   public static int x3Value = 9;
   public static int x4Value = 1;
   public static int x7Value = 5;
   public static int x8Value = 57;
   public static int yValue = 2;
   public static int y2Value = 8;
   public static int y3Value = 10;
   public static int y7Value = 6;
   public static int y8Value = 58;
   public static int z1Value;
   public static int z2Value = 9;
   public static int z3Value = 11;
   public static int z4Value;
   public static int z7Value = 7;
   /**
    * z8Value at 59 ends the lowercase run. A value this high needs an array of at least 60
    * entries, which rules out most arrays here, for instance YAttrs at 24 and w5Attrs at 35.
    */
   public static int z8Value = 59;
   /**
    * aAttrs holds 29 ids in ascending order, so valid positions are 0 through 28. Like every array
    * here, the reference is public, static and not final. Assigning a new array changes what all
    * later readers see, and writing into an element changes the shared contents for every holder
    * of this reference.
    */
   public static int[] aAttrs = new int[]{2130968654, 2130968661, 2130968662, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968928, 2130968953, 2130968954, 2130968985, 2130969114, 2130969122, 2130969128, 2130969129, 2130969133, 2130969157, 2130969181, 2130969312, 2130969471, 2130969527, 2130969537, 2130969538, 2130969685, 2130969689, 2130969825, 2130969839};
   /**
    * bAttrs has a single id, so only position 0 is valid. The same id, 16842931, is also the first
    * entry of h2Attrs, b3Attrs and w5Attrs. An id may appear in several arrays, and each array
    * fixes its position separately.
    */
   public static int[] bAttrs = new int[]{16842931};
   /**
    * cAttrs holds only 16843071. y0Attrs also opens with that id at position 0, while c2Attrs
    * holds it at position 11.
    */
   public static int[] cAttrs = new int[]{16843071};
   /**
    * dAttrs is empty, so any index, 0 included, throws ArrayIndexOutOfBoundsException, and a loop
    * over it runs zero times. zAttrs is declared the same way but is a separate array object, so
    * dAttrs == zAttrs is false.
    */
   public static int[] dAttrs = new int[0];
   /**
    * eAttrs shares five of its six ids with aAttrs, but at other positions: 2130969114 is entry 3
    * here and entry 13 in aAttrs. An index computed for one array therefore picks a different id,
    * or goes out of range, when applied to the other.
    */
   public static int[] eAttrs = new int[]{2130968654, 2130968661, 2130968818, 2130969114, 2130969689, 2130969839};
   public static int[] fAttrs = new int[]{2130969018, 2130969163};
   public static int[] gAttrs = new int[]{16842994, 2130968720, 2130968723, 2130969300, 2130969301, 2130969466, 2130969607, 2130969615};
   /**
    * hAttrs and t6Attrs hold the same six ids in the same order but are distinct objects. An index
    * field valid for one is valid for the other, while changing an element in one leaves the other
    * untouched.
    */
   public static int[] hAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   /**
    * 16843161 is entry 1 of iAttrs but entry 0 of both jAttrs and u6Attrs, so the same id moves
    * position from array to array.
    */
   public static int[] iAttrs = new int[]{16842960, 16843161};
   public static int[] jAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
   public static int[] kAttrs = new int[]{16842964, 16843919, 16844096, 2130968985, 2130969019, 2130969289, 2130969290, 2130969291, 2130969672};
   public static int[] uAttrs = new int[]{2130969663, 2130969664, 2130969668, 2130969669};
   public static int[] vAttrs = new int[]{2130969285, 2130969286, 2130969287};
   public static int[] zAttrs = new int[0];
   public static int[] AAttrs = new int[]{16843033, 2130969650, 2130969822, 2130969823};
   public static int[] BAttrs = new int[]{16843074, 2130969818, 2130969819, 2130969820};
   public static int[] CAttrs = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   /**
    * DAttrs has 22 entries. Its id 2130969293 sits at position 19 here and at position 2 in
    * C4Attrs and G4Attrs. Its last four ids recur in b7Attrs at positions 12 to 15 instead of 16,
    * 17, 20 and 21.
    */
   public static int[] DAttrs = new int[]{16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968966, 2130968967, 2130968968, 2130968969, 2130968971, 2130968972, 2130968973, 2130968974, 2130968989, 2130969053, 2130969089, 2130969098, 2130969209, 2130969293, 2130969733, 2130969791};
   /**
    * EAttrs opens with two ids below 2130968579 and then counts up from it, so 2130968579 is at
    * position 2 and 2130968591 at 14. The next entry is 2130968593, which lands at 15 because
    * positions advance by one per entry even where an id is skipped.
    */
   public static int[] EAttrs = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968646, 2130968691, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968725, 2130968726, 2130968763, 2130968774, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837, 2130968838, 2130968857, 2130968859, 2130968870, 2130968899, 2130968950, 2130968951, 2130968952, 2130968956, 2130968961, 2130968978, 2130968979, 2130968982, 2130968983, 2130968984, 2130969128, 2130969146, 2130969296, 2130969297, 2130969298, 2130969299, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969498, 2130969499, 2130969500, 2130969526, 2130969528, 2130969545, 2130969547, 2130969548, 2130969549, 2130969577, 2130969580, 2130969581, 2130969582, 2130969637, 2130969638, 2130969697, 2130969756, 2130969758, 2130969759, 2130969760, 2130969762, 2130969763, 2130969764, 2130969765, 2130969776, 2130969777, 2130969842, 2130969843, 2130969846, 2130969847, 2130969894, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917};
   public static int[] FAttrs = new int[]{2130968655, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969130, 2130969131, 2130969397, 2130969478, 2130969892, 2130969893};
   public static int[] SAttrs = new int[]{16843065, 2130969119, 2130969158, 2130969410, 2130969599, 2130969601, 2130969855, 2130969858, 2130969863};
   public static int[] TAttrs = new int[]{2130968618, 2130968663, 2130968985, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969123, 2130969405, 2130969470, 2130969491, 2130969493, 2130969494, 2130969559};
   public static int[] UAttrs = new int[]{16843072, 2130968874, 2130969175};
   /**
    * YAttrs has 24 entries, positions 0 to 23. The seven ids of T2Attrs appear in it in the same
    * order, starting at position 14 instead of 0, so 2130969339 is entry 14 here and entry 0
    * there.
    */
   public static int[] YAttrs = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130968686, 2130969107, 2130969339, 2130969340, 2130969341, 2130969491, 2130969493, 2130969494, 2130969497, 2130969586, 2130969594, 2130969598};
   public static int[] w0Attrs = new int[]{2130968624};
   public static int[] x0Attrs = new int[]{2130969544, 2130969597};
   public static int[] y0Attrs = new int[]{16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968890, 2130968891, 2130968893, 2130968894, 2130968896};
   public static int[] z0Attrs = new int[]{16843016, 2130968760, 2130968761, 2130968762};
   /**
    * A0Attrs has 42 entries, positions 0 to 41. Its id 2130968766 is at position 7 here but at 2
    * in h4Attrs, because h4Attrs places only 16843237 and 2130968743 before it.
    */
   public static int[] A0Attrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968766, 2130968767, 2130968771, 2130968772, 2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968790, 2130968791, 2130968792, 2130968794, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130969002, 2130969120, 2130969134, 2130969138, 2130969562, 2130969586, 2130969594, 2130969604, 2130969780, 2130969796};
   public static int[] p1Attrs = new int[]{2130968765, 2130968786, 2130968787, 2130968788, 2130969583, 2130969616, 2130969617};
   public static int[] q1Attrs = new int[]{2130969159, 2130969161, 2130969162};
   public static int[] r1Attrs = new int[]{2130968807, 2130968810};
   public static int[] u1Attrs = new int[]{2130968808, 2130969377, 2130969584};
   /**
    * y1Attrs has 24 entries. 2130969825 appears here at position 18 and in aAttrs at position 27,
    * so one id needs two different indexes.
    */
   public static int[] y1Attrs = new int[]{2130968822, 2130968823, 2130968824, 2130968897, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969036, 2130969100, 2130969400, 2130969571, 2130969573, 2130969673, 2130969825, 2130969827, 2130969828, 2130969835, 2130969838, 2130969841};
   public static int[] X1Attrs = new int[]{2130969223, 2130969224};
   public static int[] a2Attrs = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969204};
   public static int[] b2Attrs = new int[]{16843015, 2130968717, 2130968727, 2130968728};
   /**
    * c2Attrs and f2Attrs share most ids, but their positions differ. After 16843072, f2Attrs holds
    * 16843189 and 16843190 where c2Attrs goes straight to 16843551. As a result, 16843551 is entry
    * 13 here and entry 15 in f2Attrs, and an index field for one cannot be reused for the other.
    */
   public static int[] c2Attrs = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633, 2130968672, 2130968673, 2130968674, 2130968759, 2130968879, 2130968880, 2130968965, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969110, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969283, 2130969288, 2130969460, 2130969461, 2130969506, 2130969513, 2130969519, 2130969539, 2130969540, 2130969541, 2130969866, 2130969868, 2130969870, 2130969899};
   /**
    * d2Attrs shares its opening 16842948 with c2Attrs and f2Attrs. From position 1 it lists
    * 16842965 through 16842969, which neither of them holds, so positions diverge from the second
    * entry on.
    */
   public static int[] d2Attrs = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968672, 2130968673, 2130968674, 2130968759, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968876, 2130968879, 2130968880, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969110, 2130969217, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969283, 2130969284, 2130969288};
   public static int[] e2Attrs = new int[]{2130968882, 2130969518};
   public static int[] f2Attrs = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633, 2130968672, 2130968673, 2130968674, 2130968759, 2130968875, 2130968879, 2130968880, 2130968948, 2130968965, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969110, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969283, 2130969288, 2130969460, 2130969461, 2130969506, 2130969513, 2130969519, 2130969541, 2130969868, 2130969870};
   public static int[] g2Attrs = new int[]{2130969203, 2130969671};
   public static int[] h2Attrs = new int[]{16842931, 2130969220, 2130969221, 2130969222, 2130969271, 2130969281, 2130969282};
   public static int[] i2Attrs = new int[]{2130968644, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968929, 2130968930, 2130968931, 2130969407};
   public static int[] j2Attrs = new int[]{2130968642, 2130968643, 2130968671, 2130968830, 2130968970, 2130969106, 2130969636, 2130969803};
   /**
    * k2Attrs holds only 2130968985, which is also entry 12 of aAttrs. Reading it here needs index
    * 0, not 12.
    */
   public static int[] k2Attrs = new int[]{2130968985};
   public static int[] l2Attrs = new int[]{2130968821, 2130968985, 2130969029, 2130969030, 2130969120, 2130969604, 2130969608};
   public static int[] m2Attrs = new int[]{2130968675, 2130968676};
   public static int[] p2Attrs = new int[]{16842766, 2130968663, 2130968664, 2130968690, 2130968985, 2130969002, 2130969044, 2130969045, 2130969120, 2130969132, 2130969399, 2130969534, 2130969562, 2130969586, 2130969594, 2130969604, 2130969886};
   /**
    * m2Attrs begins with the single id of F2Attrs, so position 0 gives 2130968675 in both, while
    * position 1 exists only in m2Attrs.
    */
   public static int[] F2Attrs = new int[]{2130968675};
   public static int[] H2Attrs = new int[]{2130969192, 2130969294};
   public static int[] I2Attrs = new int[]{2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096};
   /**
    * 2130969098 appears at position 7 here, at 17 in DAttrs and at 13 in b7Attrs, so each of those
    * arrays needs its own index for the same id.
    */
   public static int[] J2Attrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969088, 2130969097, 2130969098, 2130969099, 2130969875};
   public static int[] K2Attrs = new int[]{16843017, 16843264, 2130969102};
   /**
    * 16842961 is entry 2 of O2Attrs and entry 1 of P2Attrs, because P2Attrs omits the 16842960
    * that sits between. Removing an id from the middle of an array shifts every later position
    * down by one.
    */
   public static int[] O2Attrs = new int[]{16842755, 16842960, 16842961};
   public static int[] P2Attrs = new int[]{16842755, 16842961};
   public static int[] Q2Attrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static int[] R2Attrs = new int[]{16843173, 16844052};
   public static int[] S2Attrs = new int[]{2130968627, 2130968687, 2130968711, 2130968898, 2130968919, 2130969147, 2130969148, 2130969149, 2130969150, 2130969489, 2130969564, 2130969565, 2130969567, 2130969901};
   public static int[] T2Attrs = new int[]{2130969339, 2130969340, 2130969341, 2130969491, 2130969493, 2130969494, 2130969497};
   public static int[] U2Attrs = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968921, 2130969105, 2130969460, 2130969462, 2130969866, 2130969868, 2130969870};
   /**
    * V2Attrs and X2Attrs agree on their first 16 entries; then X2Attrs inserts 2130969902 and
    * drops 2130969907. Both still have 21 entries, yet 2130969903 is at position 16 here and 17 in
    * X2Attrs, so equal lengths do not mean equal layouts.
    */
   public static int[] V2Attrs = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968921, 2130969105, 2130969460, 2130969462, 2130969868, 2130969870, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907};
   public static int[] W2Attrs = new int[]{2130968921, 2130968965, 2130969105, 2130969201, 2130969462, 2130969506, 2130969508, 2130969509, 2130969510, 2130969511, 2130969618, 2130969868};
   public static int[] X2Attrs = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968921, 2130969105, 2130969460, 2130969462, 2130969868, 2130969870, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906};
   public static int[] Y2Attrs = new int[]{2130969105, 2130969462, 2130969463, 2130969464, 2130969481, 2130969483, 2130969484, 2130969872, 2130969873, 2130969874, 2130969896, 2130969897, 2130969898};
   /**
    * Z2Attrs has 76 entries, positions 0 to 75. Its run from 2130969225 to 2130969258 is unbroken:
    * 34 ids at positions 16 to 49, each equal to 2130969209 plus its position. The next entry is
    * 2130969260, so from position 50 that sum no longer gives the id.
    */
   public static int[] Z2Attrs = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968759, 2130968879, 2130968880, 2130969110, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969283, 2130969288, 2130969398, 2130969402, 2130969409, 2130969413};
   public static int[] a3Attrs = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968954, 2130968959, 2130969403, 2130969602};
   public static int[] b3Attrs = new int[]{16842931, 16842996, 16842997, 16843137};
   public static int[] c3Attrs = new int[]{2130969156, 2130969160};
   public static int[] d3Attrs = new int[]{16843436, 16843437};
   public static int[] e3Attrs = new int[]{2130968656, 2130968657, 2130968658, 2130968659};
   public static int[] f3Attrs = new int[]{2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354};
   public static int[] g3Attrs = new int[]{16843296, 16843916, 2130969611, 2130969612, 2130969613, 2130969614};
   public static int[] n3Attrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968907, 2130968985, 2130969133, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969562, 2130969586, 2130969594, 2130969674, 2130969675, 2130969840};
   public static int[] I3Attrs = new int[]{16842766, 2130968764, 2130969583, 2130969617};
   /**
    * N3Attrs ends with 2130969925, the largest literal in these arrays. It still fits below
    * Integer.MAX_VALUE, 2147483647, whereas an int literal beyond that limit does not compile.
    */
   public static int[] N3Attrs = new int[]{16843277, 2130968936, 2130968937, 2130968938, 2130968939, 2130969476, 2130969546, 2130969923, 2130969924, 2130969925};
   public static int[] W3Attrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969173, 2130969185, 2130969186, 2130969193, 2130969194, 2130969198};
   public static int[] h4Attrs = new int[]{16843237, 2130968743, 2130968766, 2130968768, 2130968769, 2130968770, 2130968771, 2130969562, 2130969586, 2130969594, 2130969665, 2130969674, 2130969675};
   /**
    * i4Attrs has 11 entries. v4Attrs holds two of them, 2130968727 and 2130969888, at positions 0
    * and 1 instead of 5 and 10. x6Attrs holds 2130969888 alone at 0, so the same id needs three
    * different indexes across these arrays.
    */
   public static int[] i4Attrs = new int[]{16843015, 2130968717, 2130968719, 2130968721, 2130968722, 2130968727, 2130968758, 2130968773, 2130969006, 2130969014, 2130969888};
   public static int[] t4Attrs = new int[]{2130969666, 2130969667};
   public static int[] u4Attrs = new int[]{2130968955, 2130968957, 2130968958, 2130968960, 2130969210};
   public static int[] v4Attrs = new int[]{2130968727, 2130969888};
   public static int[] y4Attrs = new int[]{2130969586, 2130969594};
   public static int[] B4Attrs = new int[]{2130969806, 2130969807, 2130969808, 2130969859, 2130969860, 2130969861};
   /**
    * C4Attrs and G4Attrs differ only in their first entry: 16843958 here and 16842804 there.
    * Positions 1 and 2 hold the same ids in both, so an index of 1 or 2 reads alike from either
    * array, while index 0 does not.
    */
   public static int[] C4Attrs = new int[]{16843958, 16844159, 2130969293};
   public static int[] G4Attrs = new int[]{16842804, 16844159, 2130969293};
   public static int[] K4Attrs = new int[]{2130968809, 2130969202};
   public static int[] L4Attrs = new int[]{2130969313, 2130969315, 2130969470, 2130969686, 2130969826};
   /**
    * R4Attrs and S4Attrs share 16842766, 16842960, 16843156, 16843230 and 16843231. These sit at
    * positions 0 to 4 here and at 1, 2, 4, 5 and 6 in S4Attrs. S4Attrs then goes on to 16843233
    * and never holds this array's last id, 16842322's neighbour 16843232.
    */
   public static int[] R4Attrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   public static int[] S4Attrs = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968883, 2130969139, 2130969140, 2130969480, 2130969600, 2130969849};
   public static int[] T4Attrs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969533, 2130969679};
   /**
    * U4Attrs holds six consecutive ids, 2130969414 to 2130969419, so position p holds 2130969414
    * plus p. That shortcut holds only for this array, as z6Attrs and M5Attrs show.
    */
   public static int[] U4Attrs = new int[]{2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419};
   public static int[] V4Attrs = new int[]{2130968630, 2130968633, 2130968965, 2130969459, 2130969461, 2130969506, 2130969539, 2130969540, 2130969541, 2130969868};
   public static int[] W4Attrs = new int[]{2130969482, 2130969485};
   public static int[] X4Attrs = new int[]{2130968637, 2130968920, 2130969217, 2130969420, 2130969460, 2130969605};
   public static int[] Y4Attrs = new int[]{2130968940, 2130969218};
   public static int[] Z4Attrs = new int[]{2130969730, 2130969731, 2130969732};
   public static int[] a5Attrs = new int[]{16843093, 16843097, 16843173, 2130969338, 2130969586};
   public static int[] g5Attrs = new int[]{2130968663, 2130968985, 2130969171, 2130969172, 2130969177, 2130969178, 2130969182, 2130969183, 2130969184, 2130969196, 2130969197, 2130969198, 2130969208, 2130969404};
   public static int[] v5Attrs = new int[]{2130969113, 2130969180, 2130969406, 2130969491, 2130969497};
   /**
    * w5Attrs has 35 entries, positions 0 to 34. It opens with the same 16842931 as bAttrs, and it
    * holds 2130968985 at position 8, where aAttrs has it at 12 and k2Attrs at 0.
    */
   public static int[] w5Attrs = new int[]{16842931, 16842964, 16842973, 16843039, 2130968693, 2130968957, 2130968958, 2130968976, 2130968985, 2130969113, 2130969172, 2130969174, 2130969176, 2130969177, 2130969178, 2130969179, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969195, 2130969198, 2130969199, 2130969404, 2130969586, 2130969594, 2130969680, 2130969681, 2130969682, 2130969683, 2130969850};
   public static int[] x5Attrs = new int[]{2130968806, 2130969728};
   public static int[] y5Attrs = new int[]{2130968645, 2130968962, 2130968963, 2130968964, 2130969292, 2130969394, 2130969401, 2130969465, 2130969474, 2130969487, 2130969563, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969851, 2130969852, 2130969853};
   public static int[] z5Attrs = new int[]{16843126, 16843465, 2130969488};
   /**
    * A5Attrs and C5Attrs each hold one id, so only index 0 is in range. C5Attrs' 2130969377 is
    * entry 1 of u1Attrs.
    */
   public static int[] A5Attrs = new int[]{2130969662};
   public static int[] B5Attrs = new int[]{16842972, 16843551, 2130969259, 2130969460, 2130969899};
   public static int[] C5Attrs = new int[]{2130969377};
   public static int[] E5Attrs = new int[]{2130969411, 2130969891};
   public static int[] F5Attrs = new int[]{2130969490, 2130969496};
   public static int[] G5Attrs = new int[]{16842948, 16842987, 16842993, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969219, 2130969561, 2130969635, 2130969651};
   public static int[] H5Attrs = new int[]{2130969164};
   public static int[] I5Attrs = new int[]{2130968682};
   public static int[] K5Attrs = new int[]{16842804, 16843087, 16843088, 2130968941, 2130968944, 2130968985, 2130969101, 2130969121, 2130969470, 2130969674, 2130969675, 2130969824};
   public static int[] L5Attrs = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632, 2130968647, 2130968811, 2130968873, 2130968943, 2130969108, 2130969113, 2130969121, 2130969141, 2130969216, 2130969542, 2130969543, 2130969574, 2130969575, 2130969576, 2130969684, 2130969693, 2130969887, 2130969900};
   /**
    * M5Attrs has ten ids from 2130968902 to 2130968912, with 2130968907 absent. 2130968908 is
    * therefore at position 5, not 6, and arithmetic on ids cannot replace the stored index.
    */
   public static int[] M5Attrs = new int[]{2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912};
   public static int[] X5Attrs = new int[]{2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130969586, 2130969594, 2130969674, 2130969675};
   public static int[] Y5Attrs = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968677, 2130968901, 2130969586, 2130969594};
   public static int[] e6Attrs = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969111, 2130969112, 2130969206, 2130969207, 2130969412, 2130969804, 2130969805, 2130969809, 2130969810, 2130969811, 2130969815, 2130969816, 2130969817, 2130969821, 2130969855, 2130969856, 2130969857, 2130969862};
   public static int[] f6Attrs = new int[]{2130969620, 2130969621, 2130969622};
   public static int[] g6Attrs = new int[]{16843039, 2130968613, 2130968634, 2130968660, 2130968663, 2130968664, 2130968985, 2130969395, 2130969586, 2130969594};
   /**
    * 16843126 is position 1 of both r6Attrs and z5Attrs, but the two arrays otherwise differ. One
    * id sharing a position says nothing about where the others sit.
    */
   public static int[] r6Attrs = new int[]{16842930, 16843126, 16843131, 16843362, 2130969527};
   public static int[] s6Attrs = new int[]{16842960, 2130968881};
   public static int[] t6Attrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static int[] u6Attrs = new int[]{16843161};
   public static int[] v6Attrs = new int[]{2130968945};
   /**
    * w6Attrs lists 16843074 at position 2; the same id opens BAttrs at position 0.
    */
   public static int[] w6Attrs = new int[]{16843044, 16843045, 16843074, 2130969606, 2130969644, 2130969695, 2130969696, 2130969698, 2130969812, 2130969813, 2130969814, 2130969854, 2130969864, 2130969865};
   public static int[] x6Attrs = new int[]{2130969888};
   public static int[] y6Attrs = new int[]{16842754, 16842994, 16843087};
   /**
    * z6Attrs has 27 ids between 2130969699 and 2130969727, skipping 2130969721 and 2130969724.
    * Positions count entries, not ids: 2130969720 is at 21, 2130969722 at 22 and 2130969725 at 24.
    * Each skipped id moves every later position one lower than the id's distance from 2130969699.
    */
   public static int[] z6Attrs = new int[]{2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969722, 2130969723, 2130969725, 2130969726, 2130969727};
   /**
    * b7Attrs has 16 entries, positions 0 to 15. Its first twelve ids do not appear in DAttrs, so
    * the four ids it shares with DAttrs start at position 12.
    */
   public static int[] b7Attrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969089, 2130969098, 2130969733, 2130969791};
   public static int[] p7Attrs = new int[]{2130969786};
   /**
    * r7Attrs has 72 entries, positions 0 to 71. Ids 2130969586 and 2130969594, which many arrays
    * share, sit at 60 and 61 here, while y4Attrs holds just those two at 0 and 1.
    */
   public static int[] r7Attrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969015, 2130969016, 2130969020, 2130969115, 2130969116, 2130969117, 2130969118, 2130969124, 2130969125, 2130969126, 2130969127, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969515, 2130969516, 2130969517, 2130969530, 2130969531, 2130969532, 2130969586, 2130969594, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969690, 2130969691, 2130969692};
   /**
    * 16842804 opens K8Attrs and also CAttrs, DAttrs, A0Attrs, G4Attrs, K5Attrs, L5Attrs and
    * P8Attrs. Position 0 gives that id in each of them, one of the few cases where a shared id
    * keeps the same position.
    */
   public static int[] K8Attrs = new int[]{16842804, 2130969000, 2130969001};
   public static int[] O8Attrs = new int[]{16842927, 16843072, 2130968718, 2130968819, 2130968820, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130969312, 2130969314, 2130969396, 2130969404, 2130969468, 2130969469, 2130969527, 2130969685, 2130969687, 2130969688, 2130969825, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969836, 2130969837};
   public static int[] P8Attrs = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663};
   /**
    * Q8Attrs keeps U2Attrs' ids from 16843552 through 16843840, leaving out its leading 16843551,
    * and then adds 2130969866. The shared ids sit one place earlier than in U2Attrs, and
    * 2130969866 is at 11 here but 16 there.
    */
   public static int[] Q8Attrs = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969866};
   public static int[] R8Attrs = new int[]{16842960, 2130968653, 2130968877, 2130968878, 2130968980, 2130969218, 2130969457, 2130969506, 2130969652, 2130969867, 2130969869};
   public static int[] S8Attrs = new int[]{2130968881, 2130969555, 2130969556, 2130969557, 2130969558};
   public static int[] T8Attrs = new int[]{16842752, 16842970, 2130969492, 2130969495, 2130969802};
   /**
    * U8Attrs holds 2130968663 and 2130968664 at positions 1 and 2, as p2Attrs does, while g6Attrs
    * has them at 4 and 5.
    */
   public static int[] U8Attrs = new int[]{16842964, 2130968663, 2130968664};
   public static int[] V8Attrs = new int[]{16842948};
   /**
    * W8Attrs holds 16842994 at position 1, the same position it has in y6Attrs, but gAttrs holds
    * it at position 0.
    */
   public static int[] W8Attrs = new int[]{16842960, 16842994, 16842995};
}
