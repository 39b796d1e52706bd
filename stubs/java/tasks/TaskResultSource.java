// Stand-in for the Play Core library's task completion source (the result side of a Task).
package tasks;

public class TaskResultSource {
}
