/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

/** A node of the scene tree: position, scale, anchor, size, visibility, children and actions. */
public class Node {

	Node parent;
	final List<Node> children = new ArrayList<>();
	final List<Action> actions = new ArrayList<>();
	float x, y, anchorX, anchorY, width, height;
	float scale = 1;
	boolean visible = true;
	private boolean autoReleased;

	/** Queues the node's release; a second call would release it twice, which the engine can't survive. */
	public Node autoRelease() {
		if (autoReleased) throw new IllegalStateException("node released twice");
		autoReleased = true;
		return this;
	}

	public void addChild(Node child) {
		child.parent = this;
		children.add(child);
	}

	public void addChild(Node child, int z) {
		addChild(child);
	}

	public List<Node> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint point) {
		setPosition(point.x, point.y);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	/** Advances this node's actions and those of its children by dt seconds. */
	void tick(float dt) {
		for (Action action : new ArrayList<>(actions)) {
			if (action.step(dt) >= 0) actions.remove(action);
		}
		for (Node child : new ArrayList<>(children)) child.tick(dt);
	}

	/** The touch in GL coordinates (y up), mapped into this node's space, relative to its anchor. */
	public WYPoint convertTouchToNodeSpaceAR(MotionEvent event) {
		WYPoint point = toNodeSpace(event.getX(), Director.getInstance().getWindowSize().height - event.getY());
		return new WYPoint(point.x - anchorX * width, point.y - anchorY * height);
	}

	/** A point of the root's space in this node's space, whose origin is its bottom left corner. */
	WYPoint toNodeSpace(float px, float py) {
		if (parent != null) {
			WYPoint p = parent.toNodeSpace(px, py);
			px = p.x;
			py = p.y;
		}
		return new WYPoint((px - x) / scale + anchorX * width, (py - y) / scale + anchorY * height);
	}
}
