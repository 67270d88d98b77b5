/*
 * Computes the volume of a box, pyramid, sphere or cylinder from up to three length inputs and
 * sends the result as a view message. startObservers ties each of the three dimension subjects to
 * its text field and then calls selectShape(0). selectShape sets the shape index, the number of
 * dimensions needed and the field titles. calculateVolume reads the subjects, applies the formula
 * for the current shape and posts an AddVolumeCalcResult, which AddVolumeEditViewModel.onMessage
 * takes as its new volume.
 */
package com.ralderia.ui.addvolumes.calc;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.classes.util.ValueExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VolumeCalcViewModel extends MainViewModel {

    private final MutableLiveData<Integer> shapeIndex      = new MutableLiveData<Integer>(0);
    private final MutableLiveData<Integer> dimensionCount = new MutableLiveData<Integer>(1);
    /**
     * Three slots are always allocated, and a shape's formula reads only the slots it needs: a
     * sphere reads only slot 0.
     */
    private final MutableLiveData<String>[] dimensionValues = new MutableLiveData[]{ new MutableLiveData<>(""), new MutableLiveData<>(""), new MutableLiveData<>("") };
    private final MutableLiveData<String>[] dimensionLabels = new MutableLiveData[]{ new MutableLiveData<>(""), new MutableLiveData<>(""), new MutableLiveData<>("") };
    /**
     * Numeric lengths behind the three text fields, each starting at 0.0, so calculateVolume can
     * read all three before any input.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double>[] dimensions= new io.reactivex.rxjava3.subjects.BehaviorSubject[]{ io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0), io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0), io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0) };

    /**
     * Holds only the title-label bindings made in selectShape; it is cleared on every shape change
     * and disposed in onCleared.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Immutable payload carrying one computed volume; equals uses Double.compare, so NaN equals
     * NaN and 0.0 differs from -0.0, which matches Double.hashCode.
     */
    public static final class AddVolumeCalcResult {
        private final double res;

        public final double getResult() {
            return this.res;
        }

        public AddVolumeCalcResult(double res) {
            this.res = res;
        }

        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof VolumeCalcViewModel.AddVolumeCalcResult) {
                    VolumeCalcViewModel.AddVolumeCalcResult other = (VolumeCalcViewModel.AddVolumeCalcResult)object;
                    if (Double.compare(this.res, other.res) != 0) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        public String toString() {
            return "AddVolumeCalcResult(res=" + this.res + ")";
        }

        public int hashCode() {
            return Double.hashCode(this.res);
        }
    }

    public static final Companion Companion = new Companion();
    // number of dimensions each shape needs, by shape index
    private static final List<Integer> DIMENSION_COUNTS = CollectionsKt.listOf(3, 3, 1, 2);

    public static final class Companion {
        private Companion() {
        }
    }

    public VolumeCalcViewModel(Application app) {
        super(app);
    }


    /**
     * All three subjects are read whatever the shape, and the formula then picks the ones it
     * needs. The product is always divided by 1,000,000 before posting: a 100 x 200 x 300 box
     * gives 6,000,000 and posts 6.0.
     */
    public final void calculateVolume() {
        double valueT;
        ArrayList dims = new ArrayList(dimensions.length);

        for (io.reactivex.rxjava3.subjects.BehaviorSubject<Double> dimension : dimensions) {
            dims.add((Double) ValueExtKt.requireValue(dimension));
        }
        List volumeDimension = (List)dims;

        switch (shapeIndex.getValue()) {
            /* Box */
            case 0:
                valueT = (Double) volumeDimension.get(0) * (Double) volumeDimension.get(1)
                        * (Double) volumeDimension.get(2);
                break;
            /* Pyramid */
            case 1:
                valueT = (((Double) volumeDimension.get(0) * (Double) volumeDimension.get(1)))
                        * (Double) volumeDimension.get(2) / 3;
                break;
            /* Sphere, 4/3 * PI * r^3 */
            case 2:
                // The input is treated as a diameter and halved first: an input of 10 gives radius
                // 5, so 125 is multiplied by the constant.
                double voln = Math.pow(((Double) volumeDimension.get(0) / 2), 3) * 4.1887902047863905;
                valueT = voln;
                break;
            /* Cylinder */
            case 3:
                // Diameter is in slot 0 and height in slot 1: inputs 10 and 20 give PI * 25 * 20,
                // about 1570.8, before the final division.
                double volc = (Math.PI * Math.pow(((Double) volumeDimension.get(0) / 2), 2)) *
                        (Double) volumeDimension.get(1);
                valueT = volc;
                break;
            default:
                // An index outside 0..3 gives a zero volume rather than an error.
                valueT = 0.0;
        };

        this.postMessage(new MainViewModel.ViewMessage(0,0,
                (Object) (new VolumeCalcViewModel.AddVolumeCalcResult((valueT / 1000000))),3,null));
    }

    public final MutableLiveData<String>[] getDimensionValues() {
        return this.dimensionValues;
    }

    public final MutableLiveData<Integer> getDimensionCount() {
        return this.dimensionCount;
    }

    public final MutableLiveData<String>[] getDimensionLabels() {
        return this.dimensionLabels;
    }

    public final MutableLiveData<Integer> getShapeIndex() {
        return this.shapeIndex;
    }

    /**
     * v must be within 0..3, because the dimension count lookup throws for any other index.
     * Clearing the disposables first stops the previous shape's title bindings before new ones are
     * made onto the same label LiveData.
     */
    public final void selectShape(int v) {
        this.shapeIndex.postValue(v);
        this.dimensionCount.postValue(DIMENSION_COUNTS.get(v));
        this.disposables.clear();

        switch (v) {
            case 0:
            case 1:
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.width, this.dimensionLabels[0], this.disposables, 1, null);
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.length, this.dimensionLabels[1], this.disposables, 1, null);
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.height, this.dimensionLabels[2], this.disposables, 1, null);
                return;
            case 2:
            case 3:
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.diam, this.dimensionLabels[0], this.disposables, 1, null);
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.height, this.dimensionLabels[1], this.disposables, 1, null);
            default:
        }
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // Ties dimensionValues[i] to dimensions[i], the value calculateVolume reads at that index.
        for (int i = 0; i < 3; i++) {
            io.reactivex.rxjava3.subjects.BehaviorSubject<Double> rxDim = this.dimensions[i];
            MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, rxDim, this.dimensionValues[i], false, false, null, 28, null);
        }
        // Shape 0 is selected last, so the count and titles are set once the value bindings exist.
        this.selectShape(0);
    }

    @Override
    protected void onCleared() {
        this.disposables.dispose();
        super.onCleared();
    }
}
