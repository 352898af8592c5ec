package com.dallevia.android.jawa.widget.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dallevia.android.jawa.widget.presentation.main.components.AdmobBannerFactory

@Composable
fun AdmobBanner(modifier: Modifier) = AndroidView(factory = AdmobBannerFactory, modifier = modifier)
