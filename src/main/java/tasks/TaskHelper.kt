package tasks

/** Shared by every HTTP request; it holds nothing yet. */
class TaskHelper
