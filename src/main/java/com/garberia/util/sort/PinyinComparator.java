package com.garberia.util.sort;

import com.garberia.util.entity.SortModel;

import java.util.Comparator;

public final class PinyinComparator
  implements Comparator
{
  // "@" entries sort first, "#" entries last, the rest by letter
  @Override
  public final int compare(Object o1, Object o2)
  {
    // Casting requires SortModel instances, and sort letters must be non-null.
    SortModel first = (SortModel)o1;
    SortModel second = (SortModel)o2;
    // Two entries with the same marker are equal, so both orders agree.
    if (first.getSortLetters().equals(second.getSortLetters()))
      return 0;
    // "@" is checked before "#", so an "@" entry beats a "#" entry in either position.
    if ((first.getSortLetters().equals("@")) || (second.getSortLetters().equals("#")))
      return -1;
    if ((first.getSortLetters().equals("#")) || (second.getSortLetters().equals("@")))
      return 1;
    // Plain String order by char code, so uppercase letters sort before lowercase.
    return first.getSortLetters().compareTo(second.getSortLetters());
  }
}
