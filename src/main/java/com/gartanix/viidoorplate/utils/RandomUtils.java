/*
 * Builds a name from a fixed prefix, an uppercase letter, a digit 1–9 and another uppercase
 * letter.
 */
package com.gartanix.viidoorplate.utils;

import java.util.Random;

public class RandomUtils {

    public static String getRandomNick() {
        String name = "会议室";

        // Math.random() * 26 lies in [0, 26); adding 65 and truncating gives 65–90, the codes of
        // A–Z.
        char lastName = (char) (Math.random() * 26 + 65);

        Random random = new Random();
        int num = random.nextInt(9) + 1;

        char last2name = (char) (Math.random() * 26 + 65);

        name = name + lastName + num + last2name;

        return name;
    }
}
