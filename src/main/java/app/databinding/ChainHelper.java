/*
 * Places a barrier-like line on one side of a group of child widgets. The side is 0 for left, 1
 * for right, 2 for top and 3 for bottom. Under the parent's optimization flag 2,
 * collectChainAnchors gathers each included child's anchor node on that side into pendingAnchors.
 * Once every such node has state 1, resolveChain sets the helper's edge to the smallest offset
 * (sides 0 and 2) or the largest (sides 1 and 3). applyChain instead emits solver rows that keep
 * each child's side variable on the helper's anchor variable. These calls share pendingAnchors, so
 * collectChainAnchors must run before resolveChain.
 */
package app.databinding;

import java.util.ArrayList;

public final class ChainHelper extends WidgetBase {
  /**
   * Filled by collectChainAnchors and read by resolveChain; reset clears it along with the
   * inherited state.
   */
  private ArrayList<AnchorNode> pendingAnchors = new ArrayList<>(4);
  public int side = 0;
  /**
   * When true every child counts. When false, only children whose supportsChain returns true are
   * gathered or constrained.
   */
  public boolean includeAll = true;

  @Override
  public final boolean supportsChain() {
    return true;
  }

  @Override
  public final void reset() {
    super.reset();
    this.pendingAnchors.clear();
  }

  @Override
  public final void resolveChain() {
    float initial;
    AnchorNode refAnchor;
    AnchorNode chainAnchor = null;
    switch (this.side) {
      case 0:
        refAnchor = this.leftAnchor.node;
        initial = Float.MAX_VALUE;
        break;
      case 1:
        refAnchor = this.rightAnchor.node;
        initial = 0.0f;
        break;
      case 2:
        refAnchor = this.topAnchor.node;
        initial = Float.MAX_VALUE;
        break;
      case 3:
        refAnchor = this.bottomAnchor.node;
        initial = 0.0f;
        break;
      default:
        return;
    }
    // Example for side 0 with pending offsets 12, 5 and 8: min goes from Float.MAX_VALUE to 12,
    // then to 5, and 8 is skipped, so the helper resolves at 5 on the target of the second node.
    // Side 1 with the same offsets starts at 0 and ends at 12.
    int size = this.pendingAnchors.size();
    float min = initial;
    // Sides 0 and 2 take the smallest offset, sides 1 and 3 the largest
    for (int i = 0; i < size; i++) {
      AnchorNode node = this.pendingAnchors.get(i);
      // If any gathered node is not yet in state 1, the method returns without touching the
      // helper's anchors, so resolution waits for a later call.
      if (node.state != 1) {
        return;
      }
      if (this.side == 0 || this.side == 2) {
        if (node.offset >= min) {
          continue;
        } else {
          min = node.offset;
          chainAnchor = node.target;
        }
      } else if (node.offset > min) {
        min = node.offset;
        chainAnchor = node.target;
      }
    }
    if (LinearSystem.getMetrics() != null) {
      LinearSystem.getMetrics().resolvedBarriers++;
    }
    // After the chosen edge is set, the opposite edge of the helper is resolved to the same target
    // and offset, which gives the helper zero thickness on that axis.
    refAnchor.target = chainAnchor;
    refAnchor.offset = min;
    refAnchor.didResolve();
    switch (this.side) {
      case 0:
        this.rightAnchor.node.resolve(chainAnchor, min);
        return;
      case 1:
        this.leftAnchor.node.resolve(chainAnchor, min);
        return;
      case 2:
        this.bottomAnchor.node.resolve(chainAnchor, min);
        return;
      case 3:
        this.topAnchor.node.resolve(chainAnchor, min);
        return;
      default:
        return;
    }
  }

  @Override
  public final void applyChain(LinearSystem system) {
    // Slots 0 to 3 are left, right, top, bottom, matching the side numbering, so anchors[side]
    // below picks the barrier edge.
    this.anchors[0] = this.leftAnchor;
    this.anchors[2] = this.topAnchor;
    this.anchors[1] = this.rightAnchor;
    this.anchors[3] = this.bottomAnchor;
    for (int i = 0; i < this.anchors.length; i++) {
      WidgetAnchor anchor = this.anchors[i];
      anchor.variable = system.createVariable(anchor);
    }
    if (this.side >= 0 && this.side < 4) {
      WidgetAnchor barrierAnchor = this.anchors[this.side];
      // True when an included child is MATCH_CONSTRAINT along the barrier's axis; a wrapping
      // parent forces it back to false.
      boolean hasFlexibleChild = false;
      for (int i2 = 0; i2 < this.childCount; i2++) {
        ConstraintWidget child = this.children[i2];
        if (this.includeAll || child.supportsChain()) {
          if ((this.side == 0 || this.side == 1) && child.getHorizontalSizeMode() == ConstraintWidget.SizeMode.MATCH_CONSTRAINT) {
            hasFlexibleChild = true;
          } else if ((this.side == 2 || this.side == 3) && child.getVerticalSizeMode() == ConstraintWidget.SizeMode.MATCH_CONSTRAINT) {
            hasFlexibleChild = true;
          }
        }
      }
      if ((this.side == 0 || this.side == 1) ? this.parent.getHorizontalSizeMode() == ConstraintWidget.SizeMode.WRAP_CONTENT : this.parent.getVerticalSizeMode() == ConstraintWidget.SizeMode.WRAP_CONTENT) {
        hasFlexibleChild = false;
      }
      for (int i3 = 0; i3 < this.childCount; i3++) {
        ConstraintWidget child = this.children[i3];
        if (this.includeAll || child.supportsChain()) {
          SolverVariable childVariable = system.createVariable(child.anchors[this.side]);
          child.anchors[this.side].variable = childVariable;
          // Sides 0 and 2 use setLowerThan and sides 1 and 3 use setGreaterThan, matching the
          // min/max choice in resolveChain. With a flexible child, an error term built from the
          // slack's negated coefficient is added at strength 1.
          if (this.side == 0 || this.side == 2) {
            SolverVariable barrierVariable = barrierAnchor.variable;
            SolverRow row = system.createRow();
            SolverVariable slack = system.createSlackVariable();
            slack.strength = 0;
            row.setLowerThan(barrierVariable, childVariable, slack, 0);
            if (hasFlexibleChild) {
              system.addError(row, (int) (row.variables.getValue(slack) * -1.0f), 1);
            }
            system.addRow(row);
          } else {
            SolverVariable barrierVariable = barrierAnchor.variable;
            SolverRow row = system.createRow();
            SolverVariable slack = system.createSlackVariable();
            slack.strength = 0;
            row.setGreaterThan(barrierVariable, childVariable, slack, 0);
            if (hasFlexibleChild) {
              system.addError(row, (int) (row.variables.getValue(slack) * -1.0f), 1);
            }
            system.addRow(row);
          }
        }
      }
      // Each branch relates the helper's two edges on its axis at strength 6. Without a flexible
      // child, it also ties one helper edge to a parent edge at strength 5.
      if (this.side == 0) {
        system.addGreaterThan(this.rightAnchor.variable, this.leftAnchor.variable, 0, 6);
        if (!hasFlexibleChild) {
          system.addGreaterThan(this.leftAnchor.variable, this.parent.rightAnchor.variable, 0, 5);
        }
      } else if (this.side == 1) {
        system.addGreaterThan(this.leftAnchor.variable, this.rightAnchor.variable, 0, 6);
        if (!hasFlexibleChild) {
          system.addGreaterThan(this.leftAnchor.variable, this.parent.leftAnchor.variable, 0, 5);
        }
      } else if (this.side == 2) {
        system.addGreaterThan(this.bottomAnchor.variable, this.topAnchor.variable, 0, 6);
        if (!hasFlexibleChild) {
          system.addGreaterThan(this.topAnchor.variable, this.parent.bottomAnchor.variable, 0, 5);
        }
      } else if (this.side == 3) {
        system.addGreaterThan(this.topAnchor.variable, this.bottomAnchor.variable, 0, 6);
        if (!hasFlexibleChild) {
          system.addGreaterThan(this.topAnchor.variable, this.parent.topAnchor.variable, 0, 5);
        }
      }
    }
  }

  @Override
  public final void collectChainAnchors(int orientation) {
    AnchorNode refAnchor;
    AnchorNode chainAnchor = null;
    // The cast assumes the parent is a ConstraintContainer. Nothing is collected without
    // optimization flag 2, which leaves pendingAnchors as it was.
    if (this.parent != null && ((ConstraintContainer) this.parent).isOptimizing(2)) {
      switch (this.side) {
        case 0:
          refAnchor = this.leftAnchor.node;
          break;
        case 1:
          refAnchor = this.rightAnchor.node;
          break;
        case 2:
          refAnchor = this.topAnchor.node;
          break;
        case 3:
          refAnchor = this.bottomAnchor.node;
          break;
        default:
          return;
      }
      refAnchor.type = 5;
      // The axis across the barrier is resolved at once to no target and offset 0, so only the
      // barrier's own axis stays pending.
      if (this.side == 0 || this.side == 1) {
        this.topAnchor.node.resolve(null, 0.0f);
        this.bottomAnchor.node.resolve(null, 0.0f);
      } else {
        this.leftAnchor.node.resolve(null, 0.0f);
        this.rightAnchor.node.resolve(null, 0.0f);
      }
      // Cleared first so that repeated calls do not gather the same child nodes twice.
      this.pendingAnchors.clear();
      for (int i = 0; i < this.childCount; i++) {
        ConstraintWidget child = this.children[i];
        if (this.includeAll || child.supportsChain()) {
          switch (this.side) {
            case 0:
              chainAnchor = child.leftAnchor.node;
              break;
            case 1:
              chainAnchor = child.rightAnchor.node;
              break;
            case 2:
              chainAnchor = child.topAnchor.node;
              break;
            case 3:
              chainAnchor = child.bottomAnchor.node;
              break;
          }
          if (chainAnchor != null) {
            this.pendingAnchors.add(chainAnchor);
            // Each gathered child node records the helper's edge as a dependent, linking the two
            // for when the child node resolves.
            chainAnchor.addDependent(refAnchor);
          }
        }
      }
    }
  }
}
