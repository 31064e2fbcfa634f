package app.di2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import javax.inject.Named;
import javax.inject.Singleton;

import app.store2.Clearable;
import dagger.Module;
import dagger.Provides;
import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase;
import uk.co.brilevia.costa.costa.data.commerce.repository.pritebex.RecentStoreEntity;

/**
 * Temporary: Java copies, with the same names and bodies, of {@code AppModule}'s commerce database providers
 * ({@code provideCommerceDatabase}, {@code provideClearable}) and its {@code CommerceDatabaseCallback}; AppModule
 * (the commerce client, cart and store repositories) can't enter the build yet. One difference: the commerce
 * migration AppModule adds ({@code app.database.DatabaseMigrations.migration}) is not in the tree, so an older
 * database file is rebuilt by the destructive fallback.
 */
@Module
public final class CommerceDatabaseModule {

    private CommerceDatabaseModule() {
    }

    /**
     * The file is named after the class. Listed migrations are tried first; if none covers the
     * installed version, Room drops and recreates the tables and stored data is lost.
     */
    @Provides
    @Singleton
    static CommerceDatabase provideCommerceDatabase(Context context) {
        return Room
                .databaseBuilder(
                        context,
                        CommerceDatabase.class,
                        CommerceDatabase.class.getSimpleName())
                .fallbackToDestructiveMigration()
                .addCallback(new CommerceDatabaseCallback())
                .build();
    }

    /**
     * Exposes the database as a Clearable so it can be wiped as one unit.
     */
    @Provides
    @Singleton
    @Named("commerceDatabaseClearable")
    static Clearable provideClearable(CommerceDatabase commerceDatabase) {
        return commerceDatabase;
    }

    public static final class CommerceDatabaseCallback extends RoomDatabase.Callback {

        /**
         * Must match the entity's table name.
         */
        private static final String storeTableName = RecentStoreEntity.class.getSimpleName();

        // Keeps only the 10 most recent stores after each insert
        private static final String TRIM_STORES_TRIGGER_SQL =
                "CREATE TRIGGER remove_extra_stores "
                        + "AFTER INSERT ON " + storeTableName + " "
                        + "BEGIN "
                        + "DELETE FROM " + storeTableName + " "
                        + "WHERE storeId NOT IN (SELECT storeId FROM " + storeTableName + " ORDER BY timestamp DESC LIMIT 10); "
                        + "END;";

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // onCreate runs only when the database file is first created, so upgrades do not get
            // the trigger from here.
            db.execSQL(TRIM_STORES_TRIGGER_SQL);
        }
    }
}
