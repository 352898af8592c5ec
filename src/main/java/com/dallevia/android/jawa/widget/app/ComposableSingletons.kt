/*
 * Holds prebuilt composable lambdas for a settings screen. They cover a start screen, a top app
 * bar whose title is lambda_2, list items for a banner, an About heading, a version link row and a
 * spacer, and two body1 labels. Each value wraps its lambda with an integer key through
 * SetsKt.composableLambdaInstance. Because each is a top-level val, it is built once and every
 * caller reads the same instance. Every lambda first checks its changed bits and the composer's
 * skipping flag, and jumps to its group end instead of emitting UI when nothing requires
 * recomposition.
 */
@file:JvmName("ComposableSingletons\$SettingAppKt")

package com.dallevia.android.jawa.widget.app

import androidx.compose.material.AppBarKt
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.navigation.Navigator
import androidx.work.Operation.State
import coil.util._Contexts
import com.google.common.collect.Hashing
import com.dallevia.android.jawa.widget.R
import kotlin.ExceptionsKt
import kotlin.ResultKt
import kotlin.collections.SetsKt

/**
 * Renders State.SettingsStartScreen with a nav controller remembered from an empty navigator
 * array, an empty callback and null; it captures no outside state, so one instance serves every
 * call.
 */
@Suppress("ObjectPropertyName")
private val lambda_1 =
   SetsKt
      .composableLambdaInstance(1254573319, { composer: ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         // Skip test for lambdas without parameters: mask 0b1011 keeps bits 0, 1 and 3, so changed
         // = 2 skips when the composer allows it, while 3 (bit 0 set) or 10 (bit 3 set) fails the
         // test and the body runs.
         return@composableLambdaInstance if ((changed and 0b1011) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            State.SettingsStartScreen(
                  State.rememberNavController(arrayOf<Navigator>(), composer),
                  {},
                  null,
                  composer,
                  56
               )
         }
      }, false)
/**
 * Title content for the top bar in lambda_3, which reads this field only when that lambda runs.
 */
@Suppress("ObjectPropertyName")
@JvmField
val lambda_2 =
   SetsKt
      .composableLambdaInstance(-1910570177, { composer: ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         return@composableLambdaInstance if ((changed and 0b1011) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            // Takes the theme's h5 style and copies it with FontWeight.Bold; the theme comes from
            // LocalTypography at composition time, so an enclosing theme change is picked up.
            TextKt.Text_fLXpl1I(
                  State.stringResource(R.string.start_up_screen, composer),
                  null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                  TextStyle.`copy_HL5avdY$default`(
                          (composer.consume(TypographyKt.LocalTypography) as Typography).h5,
                          0L, FontWeight.Bold, null, null, 262139
                      ),
                  composer, 0, 0, 32766
               )
         }
      }, false)
/**
 * Top app bar whose title slot is lambda_2.
 */
@Suppress("ObjectPropertyName")
@JvmField
val lambda_3 =
   SetsKt
      .composableLambdaInstance(-1747354757, { composer: ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         return@composableLambdaInstance if ((changed and 0b1011) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            // The background color comes from LocalColors in the current composition, so the bar
            // follows whatever Colors the enclosing theme provides.
            AppBarKt.TopAppBar_xWeB9_s(
               lambda_2, null, null, null,
                  (composer.consume(ColorsKt.LocalColors) as Colors).getBackground_0d7_KjU(),
               0L, 0, composer, 1572870, 46
            )
         }
      }, false)
/**
 * Lazy-list item that shows Hashing.AdmobBanner at full width.
 */
@Suppress("ObjectPropertyName")
@JvmField
val lambda_4 =
   SetsKt
      .composableLambdaInstance(-1048222281, { itemScope: LazyItemScopeImpl, composer:
                                                      ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         // Skip test for item lambdas: mask 0b01010001 (81) must yield exactly 0b00010000 (16), so
         // changed = 16 skips while the composer is skipping, whereas 17 or 80 keeps another
         // masked bit and the item recomposes.
         return@composableLambdaInstance if ((changed and 0b01010001) == 0b00010000 &&
                composer.skipping
            ) {
            composer.skipToGroupEnd()
         } else {
            Hashing.AdmobBanner(SizeKt.`fillMaxWidth$default`(Modifier.Companion), composer, 6)
         }
      }, false)
/**
 * Lazy-list item for the About heading in h5 style, padded by 12 and 16 through
 * ExceptionsKt.padding_VpY3zN4.
 */
@Suppress("ObjectPropertyName")
@JvmField
val lambda_5 =
   SetsKt
      .composableLambdaInstance(-1477979822, { itemScope: LazyItemScopeImpl, composer:
                                                      ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         return@composableLambdaInstance if ((changed and 0b01010001) == 0b00010000 &&
                composer.skipping
            ) {
            composer.skipToGroupEnd()
         } else {
            TextKt.Text_fLXpl1I(State.stringResource(R.string.about, composer),
                  ExceptionsKt.padding_VpY3zN4(
                        Modifier.Companion,
                        12,
                        16,
                     ),
                  0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                  (composer.consume(TypographyKt.LocalTypography) as Typography).h5,
                  composer, 0, 0, 32764
            )
         }
      }, false)
/**
 * Lazy-list item for the version row, using the same skip rule as the other items.
 */
@Suppress("ObjectPropertyName")
@JvmField
val lambda_6 =
   SetsKt
      .composableLambdaInstance(-704937871, { itemScope: LazyItemScopeImpl, composer:
                                                      ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         return@composableLambdaInstance if ((changed and 0b01010001) == 0b00010000 &&
                composer.skipping
            ) {
            composer.skipToGroupEnd()
         } else {
            Updater.invocation
            // Passes the app_version label, a literal version string, the ic_code icon and a link,
            // so changing the shown version means editing this call.
            _Contexts.SettingsBasicLinkItem(
               R.string.app_version,
               "21.7.24",
               R.drawable.ic_code,
               "https://developer.example/",
               null,
               composer,
               3072,
               16,
            )
         }
      }, false)
/**
 * Lazy-list item that adds an empty Spacer of height 60 through SizeKt.height_3ABfNKs.
 */
@Suppress("ObjectPropertyName")
@JvmField
val lambda_7 =
   SetsKt
      .composableLambdaInstance(68104080, { itemScope: LazyItemScopeImpl, composer:
                                                   ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         return@composableLambdaInstance if ((changed and 0b01010001) == 0b00010000 &&
                composer.skipping
            ) {
            composer.skipToGroupEnd()
         } else {
            ResultKt.Spacer(composer, SizeKt.height_3ABfNKs(
                  Modifier.Companion,
                  60,
               ))
         }
      }, false)

/**
 * Row content showing the spaces label in body1, with the same skip rule as the list items.
 */
@Suppress("ObjectPropertyName")
private val lambda_8 =
   SetsKt
      .composableLambdaInstance(2008753250, { rowScope: RowScopeInstance, composer:
                                                    ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         return@composableLambdaInstance if ((changed and 0b01010001) == 0b00010000 &&
                composer.skipping
            ) {
            composer.skipToGroupEnd()
         } else {
            TextKt.Text_fLXpl1I(State.stringResource(R.string.spaces, composer),
                  null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                  (composer.consume(TypographyKt.LocalTypography) as Typography).body1,
                  composer, 0, 0, 32766
            )
         }
      }, false)

/**
 * Row content showing the dashboard label, built like lambda_8 but with its own key.
 */
@Suppress("ObjectPropertyName")
private val lambda_9 =
   SetsKt
      .composableLambdaInstance(309764569, { rowScope: RowScopeInstance, composer:
                                                    ComposerImpl, changeIs2: Int ->
         var changed = changeIs2
         return@composableLambdaInstance if ((changed and 0b01010001) == 0b00010000 &&
                composer.skipping
            ) {
            composer.skipToGroupEnd()
         } else {
            TextKt.Text_fLXpl1I(State.stringResource(R.string.dashboard, composer),
                  null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                  (composer.consume(TypographyKt.LocalTypography) as Typography).body1,
                  composer, 0, 0, 32766
            )
         }
      }, false)
