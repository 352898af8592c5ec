/*
 * Activity-retained component that keeps a reference to the singleton component and holds one
 * lazily created lifecycle object.
 */
package com.dallevia.android.jawa.widget.app

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck

import javax.inject.Provider

class `DaggerMyAppRoaita_HiltComponents_SingletonC$ActivityRetainedCImpl`(
    @JvmField val singletonCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl`
    ) : ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  /**
   * Points at this same instance, so code that reads the field by name gets this component.
   */
  @JvmField
  val activityRetainedCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  /**
   * DoubleCheck makes the first get create the lifecycle, and every later get on any thread
   * returns that same object.
   */
  @JvmField
  val lifecycleProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())
}
