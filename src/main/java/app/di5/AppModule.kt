/*
 * Supplies Dagger with a Room database, its DAO and a named OkHttp client; the DAO provider takes
 * the singleton-scoped database, so all DAOs come from that one database.
 */
package app.di5

import android.content.Context
import androidx.room.Room
import app.game2.GameSchemeDao
import app.network2.HttpClientRegistry
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import uk.co.brilevia.costa.costa.data.game.repository.GameSchemeDatabase

@Module
object AppModule {

    /** The module's one instance, as its given factories name it. */
    @JvmField
    val instance: AppModule = this

    @Provides
    fun provideGameSchemeDao(gameSchemeDatabase: GameSchemeDatabase): GameSchemeDao =
        gameSchemeDatabase.gameSchemeDao

    @Provides
    @Singleton
    fun provideGameSchemeDatabase(context: Context): GameSchemeDatabase {
        return Room.databaseBuilder(
            context,
            GameSchemeDatabase::class.java,
            GameSchemeDatabase::class.java.simpleName
        ).build()
    }

    /**
     * Unscoped, so each injection builds a new client from the builder and adds it to the
     * registry.
     */
    @Provides
    @Named("plain")
    fun provideOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient =
        okHttpClientBuilder
            .build()
            .apply { HttpClientRegistry.clients.add(this) }

}
