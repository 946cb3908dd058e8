/* Stand-in for B4A's DateUtils code module, written for this project (not the real library): the files only declare it. */
package b4a.example;

public class dateutils {
}
