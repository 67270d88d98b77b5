@file:JvmName("EnclosureExtKt")

package com.ralderia.classes.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject

// The top-level form of RxExtensionsKt.bindToSubject, as the enclosure models call it.
fun <T : Any> bindToSubject(observable: Observable<T>, to: Subject<T>): Disposable = RxExtensionsKt.bindToSubject(observable, to)
