/*
 * Lists the three recipe difficulty levels, each paired with a fixed code, and reads a level from
 * its exact name.
 */
package com.dratarel.wsmodule.models.recipeservice;

/**
 * Object classes for interact with recipe service web services
 */
public enum RecipeDifficulty {
    EASY(0),
    NORMAL(1),
    HARD(2);

    private int code;

    private RecipeDifficulty(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches the enum name case-sensitively and returns null for any other text. A null argument
     * throws NullPointerException.
     */
    public static RecipeDifficulty fromString(String difficulty){
        if (difficulty.equals("EASY")){
            return RecipeDifficulty.EASY;
        } else if (difficulty.equals("NORMAL")){
            return RecipeDifficulty.NORMAL;
        } else if (difficulty.equals("HARD")){
            return RecipeDifficulty.HARD;
        } else {
            return null;
        }
    }
}
