package app.camera;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.google.android.gms.internal.measurement.o0_2;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.fragments.SateCompassFragment;
import core.UnitValue;
import dialogs.SatDetailSheetFactory;
import functions.Callback;
import lambdas.LambdaBase;
import model.SatelliteDetail;
import model.SatelliteInfo;
import theme.ThemeUtils;
import utils.AppUtils;

/**
 * Mode 0 opens the satellite detail sheet for the compass target. Each invoke runs execute once
 * and returns the unit instance.
 */
public final class SatCompassDialogAction extends LambdaBase implements Callback {
    public final int mode;
    public final SateCompassFragment fragment;

    public SatCompassDialogAction(SateCompassFragment sateCompassFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = sateCompassFragment;
    }

    public final void execute(Context context) {
        switch (mode) {
            case 0:
                AppUtils.checkNotNullParameter(context, "it");
                SateCompassFragment compassFragment = fragment;
                SatelliteInfo satelliteInfo = compassFragment.satellite;
                // A null satellite gives a null name and a null direction. The sheet still opens
                // with the three angles taken from the fragment.
                String str = satelliteInfo != null ? satelliteInfo.name : null;
                // The int casts truncate elevation and LNB skew toward zero before formatting:
                // 37.8 becomes 37 and -12.6 becomes -12. targetAzimuth is passed without a cast.
                SatelliteDetail satelliteDetail = new SatelliteDetail(str, o0_2.B(compassFragment.targetAzimuth), o0_2.B((int) compassFragment.targetElevation), o0_2.B((int) compassFragment.targetLnbSkew), compassFragment.satellite != null ? compassFragment.satellite.direction : null);
                int request = SatDetailSheetFragment.DEFAULT_REQUEST;
                SatDetailSheetFragment baseDialogSheetFragment = SatDetailSheetFactory.create(context, satelliteDetail);
                baseDialogSheetFragment.t0(compassFragment.g0().l(), baseDialogSheetFragment.P);
                return;
            default:
                AppUtils.checkNotNullParameter(context, "it");
                int resolveAttr = ThemeUtils.resolveAttr(context, 0);
                int resolveAttr2 = ThemeUtils.resolveAttr(context, resolveAttr);
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, resolveAttr2);
                LayoutInflater layoutInflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
                contextThemeWrapper.getText(R.string.comp_does_supp);
                contextThemeWrapper.getText(R.string.close_dialog);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0:
                execute((Context) obj);
                return unit;
            default:
                execute((Context) obj);
                return unit;
        }
    }
}
