/*
 * A single-argument Kotlin function whose kind selects what invoke computes: ignore an animator,
 * pick out a TaskDispatcher, create a SavedStateHandlesVM, iterate a view's children or get a
 * view's parent view. The ten shared instances cover kinds 0 to 9, each with arity 1.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

public final class ViewLookupFunction extends Lambda implements FunctionInvoker
{
	public static final ViewLookupFunction kindZero = new ViewLookupFunction(1, 0);
	public static final ViewLookupFunction kindOne = new ViewLookupFunction(1, 1);
	public static final ViewLookupFunction kindTwo = new ViewLookupFunction(1, 2);
	public static final ViewLookupFunction kindThree = new ViewLookupFunction(1, 3);
	public static final ViewLookupFunction kindFour = new ViewLookupFunction(1, 4);
	public static final ViewLookupFunction kindFive = new ViewLookupFunction(1, 5);
	public static final ViewLookupFunction kindSix = new ViewLookupFunction(1, 6);
	public static final ViewLookupFunction kindSeven = new ViewLookupFunction(1, 7);
	public static final ViewLookupFunction kindEight = new ViewLookupFunction(1, 8);
	public static final ViewLookupFunction kindNine = new ViewLookupFunction(1, 9);
	/**
	 * Fixed at construction; any value above 8 falls through to the parent-view branch.
	 */
	public final int kind;
	
	public ViewLookupFunction(int arity, int kind) {
		super(arity);
		this.kind = kind;
	}
	
	/**
	 * The input is cast to the type each kind expects, so an input of the wrong type fails with
	 * ClassCastException.
	 */
	public Object invoke(Object input) {
		boolean b;
		switch(kind) {
			case 0:
				// Kinds 0 and 1 ignore the animator and return kotlin.Unit.INSTANCE.
				Animator animator = (Animator)input;
				return kotlin.Unit.INSTANCE;
			case 1:
				Animator animator_2 = (Animator)input;
				return kotlin.Unit.INSTANCE;
			case 2:
				BaseCallback runnable = (BaseCallback)input;
				// Returns the input when it is a TaskDispatcher, otherwise null.
				b = runnable instanceof TaskDispatcher ? true : false;
				Object dispatcher = null;
				if(b) {
					dispatcher = (TaskDispatcher)runnable;
				}

				return dispatcher;
			case 3:
				CreationExtras creationExtras = (CreationExtras)input;
				// The creation extras are ignored, and each call returns a new
				// SavedStateHandlesVM.
				SavedStateHandlesVM viewModel = (SavedStateHandlesVM)new SavedStateHandlesVM();
				return viewModel;
			case 4:
				// A view that is not a ViewGroup yields null rather than an iterator. A ViewGroup
				// with no children yields an iterator with no elements.
				View view = (View)input;
				Object group = null;
				if(view instanceof ViewGroup) {
					group = (ViewGroup)view;
				}

				Object children = null;
				if(group != null) {
					Sequence viewSequence = (Sequence)ViewGroupKt.getChildren((ViewGroup)group);
					if(viewSequence != null) {
						children = ((Sequence)(Sequence)viewSequence).iterator();
					}
				}

				return children;
			case 5:
				View view_2 = (View)input;
				// getClass() makes a null input throw NullPointerException before getParent is
				// reached.
				view_2.getClass();
				// A detached view has a null parent, and null fails instanceof, so the result is
				// null. A parent that is a ViewParent but not a View also gives null.
				ViewParent parent_2 = view_2.getParent();
				b = parent_2 instanceof View ? true : false;
				Object parentView_2 = null;
				if(b) {
					parentView_2 = (View)parent_2;
				}

				return parentView_2;
			case 6:
				// Kinds 5 to 9 all run this same parent lookup.
				View view_3 = (View)input;
				view_3.getClass();
				ViewParent parent_3 = view_3.getParent();
				b = parent_3 instanceof View ? true : false;
				Object parentView_3 = null;
				if(b) {
					parentView_3 = (View)parent_3;
				}

				return parentView_3;
			case 7:
				View view_4 = (View)input;
				view_4.getClass();
				ViewParent parent_4 = view_4.getParent();
				b = parent_4 instanceof View ? true : false;
				Object parentView_4 = null;
				if(b) {
					parentView_4 = (View)parent_4;
				}

				return parentView_4;
			case 8:
				View view_5 = (View)input;
				view_5.getClass();
				ViewParent parent_5 = view_5.getParent();
				b = parent_5 instanceof View ? true : false;
				Object parentView_5 = null;
				if(b) {
					parentView_5 = (View)parent_5;
				}

				return parentView_5;
			default:
				View view_6 = (View)input;
				view_6.getClass();
				ViewParent parent_6 = view_6.getParent();
				b = parent_6 instanceof View ? true : false;
				Object parentView_6 = null;
				if(b) {
					parentView_6 = (View)parent_6;
				}

				return parentView_6;
		}
	}
}
