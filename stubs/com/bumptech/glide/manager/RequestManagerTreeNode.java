// Stand-in for com.bumptech.glide.manager.RequestManagerTreeNode: a parameter type only.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
