/*
 * Builds and resolves the layout-solver node for a constraint-layout barrier. c() links the run's
 * start node to a start or end node of each referenced widget on the barrier's axis, and also to
 * the barrier's own start and end nodes. When a link fires, update() takes the smallest linked
 * value for left and top barriers or the largest for right and bottom. It adds the margin and
 * resolves start, and applyToWidget() then writes that value to the widget's x or y. c() must run
 * first, because update() reads only the nodes c() put into start.g.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public final class BarrierRun extends WidgetRun {

    public BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Does nothing unless the run's widget is a Barrier; an unknown barrier type still sets
     * delegateToWidgetRun but links no nodes.
     */
    @Override
    public final void c() {
        if (a instanceof Barrier) {
            this.start.delegateToWidgetRun = true;
            Barrier barrier = (Barrier) a;
            int barrierType = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.getAllowsGoneWidget();
            switch (barrierType) {
                case Barrier.LEFT:
                    // Each side stores its own code in start.b: 4 left, 5 right, 6 top, 7 bottom.
                    this.start.b = 4;
                    for (int i = 0; i < barrier.mWidgetsCount; i++) {
                        ConstraintWidget widget = barrier.mWidgets[i];
                        // GONE widgets are left out unless the barrier allows them, so they never
                        // reach the min or max in update().
                        if (!allowsGoneWidget && widget.getVisibility() == ConstraintWidget.GONE) {
                            continue;
                        }
                        // Left and top barriers link to the widget's start node, right and bottom
                        // to its end node; each link is two-way, through target.f and start.g.
                        DependencyNode target = widget.mHorizontalRun.start;
                        target.f.add(this.start);
                        this.start.g.add(target);
                    }
                    // These nodes go into start.f, not start.g, so update() does not read them
                    // when choosing the extreme.
                    addDependency(this.a.mHorizontalRun.start);
                    addDependency(this.a.mHorizontalRun.end);
                    break;

                case Barrier.RIGHT:
                    this.start.b = 5;
                    for (int i = 0; i < barrier.mWidgetsCount; i++) {
                        ConstraintWidget widget = barrier.mWidgets[i];
                        if (!allowsGoneWidget && widget.getVisibility() == ConstraintWidget.GONE) {
                            continue;
                        }
                        DependencyNode target = widget.mHorizontalRun.end;
                        target.f.add(this.start);
                        this.start.g.add(target);
                    }
                    addDependency(this.a.mHorizontalRun.start);
                    addDependency(this.a.mHorizontalRun.end);
                    break;

                case Barrier.TOP:
                    this.start.b = 6;
                    for (int i = 0; i < barrier.mWidgetsCount; i++) {
                        ConstraintWidget widget = barrier.mWidgets[i];
                        if (!allowsGoneWidget && widget.getVisibility() == ConstraintWidget.GONE) {
                            continue;
                        }
                        DependencyNode target = widget.mVerticalRun.start;
                        target.f.add(this.start);
                        this.start.g.add(target);
                    }
                    addDependency(this.a.mVerticalRun.start);
                    addDependency(this.a.mVerticalRun.end);
                    break;

                case Barrier.BOTTOM:
                    this.start.b = 7;
                    for (int i = 0; i < barrier.mWidgetsCount; i++) {
                        ConstraintWidget widget = barrier.mWidgets[i];
                        if (!allowsGoneWidget && widget.getVisibility() == ConstraintWidget.GONE) {
                            continue;
                        }
                        DependencyNode target = widget.mVerticalRun.end;
                        target.f.add(this.start);
                        this.start.g.add(target);
                    }
                    addDependency(this.a.mVerticalRun.start);
                    addDependency(this.a.mVerticalRun.end);
                    break;
            }
        }
    }

    @Override
    public final void d() {
        this.b = null;
        this.start.clear();
    }

    @Override
    public final boolean h() {
        return false;
    }

    /**
     * Registers a two-way link with node in start.f and start in node.g, the reverse of the
     * direction c() uses for referenced widgets.
     */
    public final void addDependency(DependencyNode node) {
        start.f.add(node);
        node.g.add(this.start);
    }

    @Override
    public final void applyToWidget() {
        if (this.a instanceof Barrier) {
            // Horizontal barriers move along x, vertical ones along y
            if (((Barrier) this.a).getBarrierType() == Barrier.LEFT
                    || ((Barrier) this.a).getBarrierType() == Barrier.RIGHT) {
                this.a.setX(this.start.value);
            } else {
                this.a.setY(this.start.value);
            }
        }
    }

    /**
     * Casts a to Barrier without checking, so this run must only belong to a barrier widget.
     * Example: linked values 10, 40 and 25 with margin 8 resolve to 18 for a left or top barrier
     * and 48 for right or bottom.
     */
    @Override
    public final void update(Dependency dependency) {
        Barrier barrier = (Barrier) this.a;
        int barrierType = barrier.getBarrierType();
        // min uses -1 as its not-yet-set mark and max starts at 0; with no linked nodes a left or
        // top barrier resolves to the margin minus 1, a right or bottom one to the margin.
        int min = -1;
        int max = 0;
        for (DependencyNode node : this.start.g) {
            int value = node.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        if (barrierType == Barrier.LEFT || barrierType == Barrier.TOP) {
            this.start.resolve(min + barrier.getMargin());
        } else {
            this.start.resolve(max + barrier.getMargin());
        }
    }
}
