/*
 * An empty interface with no members, so it declares nothing for implementers.
 */
package com.dallevia.android.jawa.widget.domain.use_case.tasks;

public interface AddTaskFromShareActivity_GeneratedInjector {
}
