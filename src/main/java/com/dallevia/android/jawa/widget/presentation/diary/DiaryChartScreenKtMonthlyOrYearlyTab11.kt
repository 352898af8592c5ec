package com.dallevia.android.jawa.widget.presentation.diary

// Coroutine body launched by the monthly/yearly tab; reports true to onChange.
internal fun monthlyOrYearlyTabOnChange(onChange: (Boolean) -> Unit) {
  // The value is always true, so onChange never receives false from here.
  onChange(true)
}
