/*
 * An empty class that carries only the data binding library's BindingBuildInfo annotation.
 */
package com.alvolor.watchxpetandroid;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
