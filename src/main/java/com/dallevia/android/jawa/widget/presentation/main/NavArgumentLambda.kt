/*
 * Holds reusable NavArgumentBuilder setups for the navArgument calls in MainActivity's graph. Only
 * the bool builder sets a default, false, so its argument may be left out. Each int builder and
 * the string builder only set a type, and the numbered int builders are identical.
 */
package com.dallevia.android.jawa.widget.presentation.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentLambda {
    @JvmField
    val boolArgument: NavArgumentBuilder.() -> Unit = {
        type = NavType.BoolType
        defaultValue = false
    }
    @JvmField
    val intArgument1: NavArgumentBuilder.() -> Unit = {
        type = NavType.IntType
    }
    @JvmField
    val intArgument2: NavArgumentBuilder.() -> Unit = {
        type = NavType.IntType
    }
    @JvmField
    val intArgument3: NavArgumentBuilder.() -> Unit = {
        type = NavType.IntType
    }
    @JvmField
    val intArgument4: NavArgumentBuilder.() -> Unit = {
        type = NavType.IntType
    }
    @JvmField
    val stringArgument: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    @JvmField
    val intArgument5: NavArgumentBuilder.() -> Unit = {
        type = NavType.IntType
    }
    @JvmField
    val intArgument6: NavArgumentBuilder.() -> Unit = {
        type = NavType.IntType
    }
}
