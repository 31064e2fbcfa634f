/*
 * Dagger factory for ContactlessHelper, which takes no dependencies. Both get() and newInstance
 * call its no-argument constructor, so each returns a new object.
 */
package app.contactless2;

import dagger.internal.Factory;

public final class ContactlessHelperFactory implements Factory<ContactlessHelper> {
  @Override
  public ContactlessHelper get() {
    return newInstance();
  }

  public static ContactlessHelperFactory fromHolder() {
    return ContactlessHelperHolder.getInstance();
  }

  public static ContactlessHelper newInstance() {
    return new ContactlessHelper();
  }

  /**
   * The JVM initializes this nested class only on the first getInstance call, so fromHolder always
   * returns one shared factory.
   */
  private static final class ContactlessHelperHolder {
    private static final ContactlessHelperFactory INSTANCE = new ContactlessHelperFactory();

    static ContactlessHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
