package app.resources6;

public final class ResourceIdsGroupTwo {
  /**
   * Name is the value in hex: 0x7f110000 + 2 = 2131820546.
   */
  public static int id_7f110002 = 2131820546;

  public static int id_7f110005 = 2131820549;

  public static int id_7f110006 = 2131820550;


  // The order-to-table navigation graph (ott part), read from R.
  public static int ottNavGraph = R.xml.ott_nav_graph;
}
