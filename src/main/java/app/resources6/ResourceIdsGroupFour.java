package app.resources6;

public final class ResourceIdsGroupFour {
  /**
   * Name is the value in hex: 0x7f130000 + 1 = 2131951617.
   */
  public static int id_7f130001 = 2131951617;

  public static int id_7f130002 = 2131951618;

  public static int id_7f130004 = 2131951620;

  // The contactless order's animations (express part), read from R.
  public static int sendingOrderTitle = R.raw.contactless_sending_order;
  public static int orderSentSubtitle = R.raw.contactless_order_sent;
}
