/*
 * Stand-in for the RevMob ad service's listener (shrunk name). Each callback does nothing until
 * overridden: a() session started, b(String) session not started, a(String) ad not received,
 * b() ad received, c() to e() display events.
 */
package com.revmob;

public class b_2 {
    public void a() {
    }

    public void a(String message) {
    }

    public void b() {
    }

    public void b(String psID) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
