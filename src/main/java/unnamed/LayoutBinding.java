/*
 * View binding for one layout. bind looks up each required child of a given root view by resource
 * id and passes them all to the private constructor, so every public field is non-null once an
 * instance exists. The root view itself must be a ConstraintLayout, and it is stored twice: as the
 * getRoot result and as rootLayout. Lookups run in a fixed order and stop at the first missing id,
 * which bind reports by resource name in a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevex.sweep.master.app.file.R;

public final class LayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as rootLayout, because bind passes the cast root
     * view for both parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final LinearLayout linearTwo;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final LinearLayout linearThree;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final LinearLayout linearFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    /**
     * Not found by id: bind casts the root view itself, so this field holds the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ConstraintLayout layoutFive;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup has succeeded. Views are stored in parameter order, so swapping two arguments of the
     * same type would wire fields to the wrong views without any error.
     */
    private LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOne,
                          @NonNull TextView textTwo, @NonNull ConstraintLayout layoutOne,
                          @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
                          @NonNull TextView textThree, @NonNull TextView textFour,
                          @NonNull ConstraintLayout layoutFour, @NonNull TextView textFive,
                          @NonNull TextView textSix, @NonNull LinearLayout linearOne,
                          @NonNull LinearLayout linearTwo, @NonNull TextView textSeven,
                          @NonNull LinearLayout linearThree, @NonNull TextView textEight,
                          @NonNull LinearLayout linearFour, @NonNull TextView textNine,
                          @NonNull TextView textTen, @NonNull ConstraintLayout rootLayout,
                          @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
                          @NonNull ImageView imageThree, @NonNull ImageView imageFour,
                          @NonNull ConstraintLayout layoutFive) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textThree = textThree;
        this.textFour = textFour;
        this.layoutFour = layoutFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.textSeven = textSeven;
        this.linearThree = linearThree;
        this.textEight = textEight;
        this.linearFour = linearFour;
        this.textNine = textNine;
        this.textTen = textTen;
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutFive = layoutFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, typed as ConstraintLayout to satisfy ViewBinding.
        return rootView;
    }

    /**
     * Resolves every required child under rootView and returns a binding, or throws naming the
     * first id that could not be found.
     */
    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        // Shared by all lookups and reassigned before each one, so after a break it still holds
        // the id that failed.
        int id;
        // The normal path returns from inside this labeled block, so only a break reaches the
        // error code after it.
        missingId: {
            // The order of the lookups below decides which id is reported when several are absent;
            // here the first missing one wins.
            id = R.id.ce;
            // Returns null when no view under the root has this id. The target type is inferred
            // from the variable, so a view of a different class fails with ClassCastException at
            // this assignment.
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.cf;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.ci;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.cj;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.ck;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.cl;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.cm;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.cn;
            ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.co;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.cp;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.cq;
            LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
            if (linearOne == null) {
                break missingId;
            }

            id = R.id.cs;
            LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
            if (linearTwo == null) {
                break missingId;
            }

            id = R.id.ct;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.cu;
            LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
            if (linearThree == null) {
                break missingId;
            }

            id = R.id.cv;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.cw;
            LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
            if (linearFour == null) {
                break missingId;
            }

            id = R.id.cx;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = R.id.cy;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            // Unchecked cast of the root itself. A root that is not a ConstraintLayout throws
            // ClassCastException here, but only after the ten lookups above have passed.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The images are looked up after the root cast, so a wrong root type is reported
            // before any missing image.
            id = R.id.oq;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.ot;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.ov;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.p_;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.q1;
            // Last lookup; control reaches the return only if every earlier lookup also succeeded.
            ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFive == null) {
                break missingId;
            }

            // The root is passed twice, filling both rootView and rootLayout.
            return new LayoutBinding(rootLayout, textOne, textTwo, layoutOne, layoutTwo, layoutThree,
                    textThree, textFour, layoutFour, textFive, textSix, linearOne, linearTwo, textSeven,
                    linearThree, textEight, linearFour, textNine, textTen, rootLayout, imageOne, imageTwo,
                    imageThree, imageFour, layoutFive);
        }
        // Turns the failed integer id into its full resource name for the message. getResourceName
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the resource name, so it always ends with
        // the first missing id.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

}
