package app.obnotia.di;

import android.content.Context;

import javax.inject.Named;
import javax.inject.Singleton;

import androidx.room.Room;
import app.store2.Clearable;
import dagger.Module;
import dagger.Provides;
import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter;
import uk.co.brilevia.costa.costa.data.obnotia.db.ObnoTiaDatabase;

/**
 * Temporary: Java copies, with the same names and bodies, of {@code ObnoTiaModule}'s offers database providers;
 * ObnoTiaModule (the offers client and repository) can't enter the build yet. ObnoTiaModule gives the database
 * to the clear-all set as an {@code @IntoSet} Clearable ({@code provideOffersDao}); app.inject.AppModule's
 * {@code provideAllClearables} takes the same input as {@code @Named("obnoTiaDatabaseClearable")}, the form kept
 * here (the set is provided whole, so it takes no multibound contributions).
 */
@Module
public final class ObnoTiaDatabaseModule {

    private ObnoTiaDatabaseModule() {
    }

    /**
     * The offers database as the clear-all set's Clearable; singleton scope keeps it the same
     * instance that the database provider returns.
     */
    @Provides
    @Named("obnoTiaDatabaseClearable")
    @Singleton
    static Clearable provideOffersDao(ObnoTiaDatabase obnoTiaDatabase) {
        return obnoTiaDatabase;
    }

    /**
     * The database file is named after the class's simple name, so renaming the class points to a
     * new, empty database.
     */
    @Provides
    @Singleton
    static ObnoTiaDatabase provideObnoTiaDatabase(Context context, StringListTypeConverter stringListTypeConverter) {
        return Room.databaseBuilder(context, ObnoTiaDatabase.class, ObnoTiaDatabase.class.getSimpleName())
                .addTypeConverter(stringListTypeConverter)
                .fallbackToDestructiveMigration()
                .build();
    }
}
