package com.dallevia.android.jawa.widget.di

import android.content.Context
import com.dallevia.android.jawa.widget.app.dataStore
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideSettingsRepository(@ApplicationContext context: Context) = SettingsRepositoryImpl(context.dataStore)

    @Provides
    fun provideGetSettingsUseCase(settingsRepository: SettingsRepositoryImpl) = GetSettingsUseCase(settingsRepository)
}
