/*
 * Static helpers that each forward one call to an Android platform API or set one
 * BitmapFactory.Options field, so callers reach these APIs through plain static methods; none keep
 * state and their calls need no order.
 */
package androidx.transition;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.background.systemjob.SystemJobService;

public final /* synthetic */ class ViewUtilsApi21$$ExternalSyntheticApiModelOutline1 {
    /**
     * Tells the job scheduler the job is finished; passing true for wantsReschedule asks for it to
     * be run again later.
     */
    public static /* bridge */ /* synthetic */ void m(SystemJobService systemJobService, JobParameters jobParameters, boolean wantsReschedule) {
        systemJobService.jobFinished(jobParameters, wantsReschedule);
    }

    public static /* bridge */ /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // Hands the resolved styled attributes to the view so attribute inspection can see where
        // they came from.
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * inPreferredColorSpace is a decoding input, while outColorSpace and outConfig below are
     * result fields the decoder normally fills.
     */
    public static /* bridge */ /* synthetic */ void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Named m$1 because its parameter types match the m overload above.
     */
    public static /* bridge */ /* synthetic */ void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static /* bridge */ /* synthetic */ void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static /* bridge */ /* synthetic */ Application m(SystemJobService systemJobService) {
        return systemJobService.getApplication();
    }

    /**
     * Returns the application-wide context rather than the service itself.
     */
    public static /* bridge */ /* synthetic */ Context m_2(SystemJobService systemJobService) {
        return systemJobService.getApplicationContext();
    }
}
