/*
 * Produces ContactlessOrderMapper instances for injection, each constructed with the
 * AuditIdBuilder the stored provider yields when get runs; newInstance does the same construction
 * without a provider.
 */
package app.loyalty.inject;

import app.contactless4.AuditIdBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<ContactlessOrderMapper> {
  private final Provider<AuditIdBuilder> auditIdBuilderProvider;

  public DatabaseFactory(Provider<AuditIdBuilder> auditIdBuilderProvider) {
    this.auditIdBuilderProvider = auditIdBuilderProvider;
  }

  /**
   * Nothing is cached here, so two get calls return two distinct mappers.
   */
  @Override
  public ContactlessOrderMapper get() {
    return newInstance(auditIdBuilderProvider.get());
  }

  public static DatabaseFactory create(Provider<AuditIdBuilder> auditIdBuilderProvider) {
    return new DatabaseFactory(auditIdBuilderProvider);
  }

  public static ContactlessOrderMapper newInstance(AuditIdBuilder auditIdBuilder) {
    return new ContactlessOrderMapper(auditIdBuilder);
  }
}
