/*
 * Builds a new retained-lifecycle object on each get; the retained component's DoubleCheck keeps
 * only the first.
 */
package com.dallevia.android.jawa.widget.app

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager

import javax.inject.Provider

class `DaggerMyAppRoaita_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider` : Provider<Any> {
  override fun get(): Any = ActivityRetainedComponentManager.Lifecycle()
}
