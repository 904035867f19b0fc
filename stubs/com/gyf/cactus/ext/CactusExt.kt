// Stand-in for cactus' Context.cactus: configures the keep-alive and starts it.
package com.gyf.cactus.ext

import android.content.Context
import com.gyf.cactus.Cactus

fun Context.cactus(block: Cactus.() -> Unit) = Cactus.instance.apply(block).register(this)
