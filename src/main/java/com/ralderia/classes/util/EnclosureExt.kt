@file:JvmName("EnclosureExtKt")

package com.ralderia.classes.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

// Kotlin receivers for the Java helpers of this package, as the enclosure models call them.

fun <T : Any> BehaviorSubject<T>.requireValue(): T = ValueExtKt.requireValue(this)

fun <T> List<List<T>>.flattenLists(): List<MutableList<T>> = ListExtKt.flattenLists(this).map { it as MutableList<T> }

fun <T : Any> bindToSubject(observable: Observable<T>, to: Subject<T>): Disposable = RxExtensionsKt.bindToSubject(observable, to)

fun Disposable.evaluate(by: DisposableContainer): Boolean = RxExtensionsKt.evaluate(this, by)
