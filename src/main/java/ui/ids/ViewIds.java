/*
 * Forty-five public static int fields in two groups, viewIdUpperA through viewIdUpperS and viewIdA
 * through viewIdZ. Declaration order is not value order, because every value in the lowercase
 * group is below every uppercase value. None of the fields are final, so each read sees the
 * current value and code anywhere can reassign one.
 */
package ui.ids;

public final class ViewIds {
	/**
	 * viewIdUpperA to viewIdUpperG run consecutively and carry on directly from viewIdZ.
	 */
	public static int viewIdUpperA = 2131361836;

	public static int viewIdUpperB = 2131361837;

	public static int viewIdUpperC = 2131361838;

	public static int viewIdUpperD = 2131361839;

	public static int viewIdUpperE = 2131361840;

	public static int viewIdUpperF = 2131361841;

	public static int viewIdUpperG = 2131361842;

	/**
	 * viewIdUpperH through viewIdUpperS sit in a separate, higher block of values.
	 */
	public static int viewIdUpperH = 2131363263;

	public static int viewIdUpperI = 2131363264;

	public static int viewIdUpperJ = 2131363265;

	public static int viewIdUpperK = 2131363266;

	public static int viewIdUpperL = 2131363267;

	public static int viewIdUpperM = 2131363268;

	public static int viewIdUpperN = 2131363269;

	public static int viewIdUpperO = 2131363270;

	public static int viewIdUpperP = 2131363271;

	public static int viewIdUpperQ = 2131363273;

	public static int viewIdUpperR = 2131363274;

	public static int viewIdUpperS = 2131363275;

	/**
	 * viewIdA to viewIdZ are twenty-six consecutive values.
	 */
	public static int viewIdA = 2131361810;

	public static int viewIdB = 2131361811;

	public static int viewIdC = 2131361812;

	public static int viewIdD = 2131361813;

	public static int viewIdE = 2131361814;

	public static int viewIdF = 2131361815;

	public static int viewIdG = 2131361816;

	public static int viewIdH = 2131361817;

	public static int viewIdI = 2131361818;

	public static int viewIdJ = 2131361819;

	public static int viewIdK = 2131361820;

	public static int viewIdL = 2131361821;

	public static int viewIdM = 2131361822;

	public static int viewIdN = 2131361823;

	public static int viewIdO = 2131361824;

	public static int viewIdP = 2131361825;

	public static int viewIdQ = 2131361826;

	public static int viewIdR = 2131361827;

	public static int viewIdS = 2131361828;

	public static int viewIdT = 2131361829;

	public static int viewIdU = 2131361830;

	public static int viewIdV = 2131361831;

	public static int viewIdW = 2131361832;

	public static int viewIdX = 2131361833;

	public static int viewIdY = 2131361834;

	public static int viewIdZ = 2131361835;
}
