/*
 * Adapts a Kotlin function into a View.OnClickListener that forwards each clicked view.
 */
package com.zentania.dt11.app.activities

import android.view.View

class FunctionClickListener(private val handler: (View) -> Unit) : View.OnClickListener{
    override fun onClick(v: View) {
        handler.invoke(v)
    }
}
