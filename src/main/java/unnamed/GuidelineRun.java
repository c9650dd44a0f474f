/*
 * Dependency-graph run for a Guideline in the ConstraintLayout solver. The run's single start node
 * is tied to the parent's start or end on one axis. c() builds those links from the begin, end or
 * percent setting. update() resolves a percent guideline once the parent node has a value, and
 * applyToWidget() copies the resolved value to the widget's x or y.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class GuidelineRun extends WidgetRun {
    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final boolean h() {
        return false;
    }

    public GuidelineRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Only the start node is reset.
     */
    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void d() {
        this.start.clear();
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void applyToWidget() {
        // Orientation 1 places the guideline along x and any other value along y, using the start
        // node's resolved value.
        int orientation = ((Guideline) this.a).getOrientation();
        ConstraintWidget constraintWidget = this.a;
        if (orientation == 1) {
            constraintWidget.setX(this.start.value);
        } else {
            constraintWidget.setY(this.start.value);
        }
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void c() {
        Guideline guideline = (Guideline) this.a;
        int relativeBegin = guideline.getRelativeBegin();
        int relativeEnd = guideline.getRelativeEnd();
        guideline.getRelativePercent();
        if (guideline.getOrientation() == 1) {
            DependencyNode dependencyNode = this.start;
            if (relativeBegin != -1) {
                dependencyNode.g.add(this.a.mParent.mHorizontalRun.start);
                this.a.mParent.mHorizontalRun.start.f.add(this.start);
                this.start.c = relativeBegin;
            } else if (relativeEnd != -1) {
                dependencyNode.g.add(this.a.mParent.mHorizontalRun.end);
                this.a.mParent.mHorizontalRun.end.f.add(this.start);
                this.start.c = -relativeEnd;
            } else {
                // With both offsets at -1, the position is a percent of the parent's end. Setting
                // delegateToWidgetRun leaves resolving to this run's update().
                dependencyNode.delegateToWidgetRun = true;
                dependencyNode.g.add(this.a.mParent.mHorizontalRun.end);
                this.a.mParent.mHorizontalRun.end.f.add(this.start);
            }
            // Also links the guideline to the widget's own runs on the same axis, in both
            // directions.
            addDependency(this.a.mHorizontalRun.start);
            addDependency(this.a.mHorizontalRun.end);
            return;
        }
        DependencyNode dependencyNode2 = this.start;
        if (relativeBegin != -1) {
            dependencyNode2.g.add(this.a.mParent.mVerticalRun.start);
            this.a.mParent.mVerticalRun.start.f.add(this.start);
            this.start.c = relativeBegin;
        } else if (relativeEnd != -1) {
            dependencyNode2.g.add(this.a.mParent.mVerticalRun.end);
            this.a.mParent.mVerticalRun.end.f.add(this.start);
            this.start.c = -relativeEnd;
        } else {
            dependencyNode2.delegateToWidgetRun = true;
            dependencyNode2.g.add(this.a.mParent.mVerticalRun.end);
            this.a.mParent.mVerticalRun.end.f.add(this.start);
        }
        addDependency(this.a.mVerticalRun.start);
        addDependency(this.a.mVerticalRun.end);
    }

    /**
     * Records the link on both sides: the node joins start.f and start joins the node's g.
     */
    public final void addDependency(DependencyNode dependencyNode) {
        this.start.f.add(dependencyNode);
        dependencyNode.g.add(this.start);
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun, androidx.constraintlayout.core.widgets.analyzer.Dependency
    public final void update(Dependency dependency) {
        DependencyNode dependencyNode = this.start;
        // Acts only once start is ready and not yet resolved. It rounds percent times the first
        // target's value: 0.3 of 215 is 64.5, plus 0.5 gives 65.
        if (dependencyNode.readyToSolve && !dependencyNode.resolved) {
            DependencyNode dependencyNode2 = (DependencyNode) dependencyNode.g.get(0);
            Guideline guideline = (Guideline) this.a;
            float f = dependencyNode2.value;
            this.start.resolve((int) ((guideline.getRelativePercent() * f) + 0.5f));
        }
    }
}
